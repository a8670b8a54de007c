/*
 * Adapts a list of ConversationBean items on top of BaseMultiTypeAdapter into two row layouts: a
 * friend row with one avatar and a group row with up to four member avatars. getItemViewType picks
 * the layout from chatGroupBean, createBinding inflates it and passes in the shared click
 * listener, and bindItem sends each binding to bindFriend or bindGroup by its class. Every avatar
 * URL gets the same resize/quality query suffix. createPreloader builds a Glide RecyclerView
 * preloader that asks for those same suffixed URLs ahead of scrolling. The activity is held weakly
 * and is used only for preloading.
 */
package com.drarivio.pati.ui.unity.impression

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.ViewPreloadSizeProvider
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseMultiTypeAdapter
import com.drarivio.pati.databinding.ItemImpressionFriendLayoutBinding
import com.drarivio.pati.databinding.ItemImpressionGroupLayoutBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ConversationBean
import io.rong.imlib.model.Conversation
import lib.common.view.ext.dpToPx
import app.common.core.ext.gone
import com.drarivio.pati.ext.loadImage
import app.common.core.ext.visible
import java.lang.ref.WeakReference

/**
 * Both arguments are optional. Without activityRef, or once its activity is collected,
 * createPreloader returns null. A null itemClickListener is set on every binding as null.
 */
class ImpressionAdapter(
    private val activityRef: WeakReference<Activity>? = null,
    val itemClickListener: ItemClickListener<ConversationBean>? = null
) :
    BaseMultiTypeAdapter<ConversationBean>() {
    companion object {
        const val TYPE_FRIEND = 1
        const val TYPE_GROUP = 2
    }

    // 定义一个 ListPreloader.PreloadSizeProvider 实例
    private val preloadSizeProvider = ViewPreloadSizeProvider<String>()
    /**
     * Unknown view types fall back to the friend layout, so every binding is one of the two
     * classes bindItem checks for. Each branch sets the adapter's listener once, when the binding
     * is created, not on every bind.
     */
    override fun createBinding(viewGroup: ViewGroup, viewType: Int): ViewDataBinding {
        return when (viewType) {
            TYPE_GROUP -> {
                inflateBinding<ItemImpressionGroupLayoutBinding>(viewGroup, R.layout.item_impression_group_layout)
                    .apply { (this as ItemImpressionGroupLayoutBinding).itemClickListener = this@ImpressionAdapter.itemClickListener }
            }
            TYPE_FRIEND -> {
                inflateBinding<ItemImpressionFriendLayoutBinding>(viewGroup, R.layout.item_impression_friend_layout)
                    .apply { (this as ItemImpressionFriendLayoutBinding).itemClickListener = this@ImpressionAdapter.itemClickListener }
            }
            else -> {
                inflateBinding<ItemImpressionFriendLayoutBinding>(viewGroup, R.layout.item_impression_friend_layout)
                    .apply { (this as ItemImpressionFriendLayoutBinding).itemClickListener = this@ImpressionAdapter.itemClickListener }
            }
        }
    }

    /**
     * The type depends only on chatGroupBean, so an item with a group bean becomes a group row
     * whatever its conversation type. createPreloader decides by conversation type instead.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return when {
            item.chatGroupBean != null -> TYPE_GROUP
            else -> TYPE_FRIEND
        }
    }

    override fun BaseMultiTypeAdapter.MultiTypeViewHolder.bindItem(
        viewHolder: BaseMultiTypeAdapter.MultiTypeViewHolder,
        item: ConversationBean,
        position: Int
    ) {
        // A binding of any other class is left unbound.
        when (val itemBinding = viewHolder.binding) {
            is ItemImpressionFriendLayoutBinding -> bindFriend(itemBinding, item, position)
            is ItemImpressionGroupLayoutBinding -> bindGroup(itemBinding, item, position)
        }
    }

    private fun bindFriend(
        itemBinding: ItemImpressionFriendLayoutBinding,
        item: ConversationBean,
        position: Int
    ) {
        itemBinding.bean = item
        itemBinding.position = position
        // Without user info only the bean and position are bound, and the previous person's
        // avatar and title are cleared.
        val userSimpleInfo = item.userSimpleInfo ?: run {
            Glide.with(itemBinding.avatar).clear(itemBinding.avatar)
            itemBinding.avatar.setImageResource(R.drawable.icon_person_avatar_default)
            itemBinding.title.text = ""
            return
        }

        itemBinding.apply {
            // setUserBackground gets the avatar view and 50dp converted to pixels, before the
            // image load starts.
            userSimpleInfo.setUserBackground(
                avatar, itemBinding.root.context.dpToPx(50)
            )
            // The suffixed URL string matches the one createPreloader requests for a private
            // conversation. The default person avatar is the fallback drawable.
            avatar.loadImage(
                userSimpleInfo.icon + "?x-oss-process=image/resize,m_fill,w_180,h_180/quality,q_80",
                R.drawable.icon_person_avatar_default
            )
            title.text = userSimpleInfo.name

        }
    }

    private fun bindGroup(
        itemBinding: ItemImpressionGroupLayoutBinding,
        item: ConversationBean,
        position: Int
    ) {
        // Without a group bean nothing is bound, not even bean or position.
        val chatGroupBean = item.chatGroupBean ?: return

        itemBinding.apply {
            bean = item
            this.position = position

            // This is 50dp in pixels, passed to setUserBackground for each member that is shown.
            val density = itemBinding.root.context.dpToPx(50)
            // 第一个头像始终显示，其余头像先隐藏，按成员数再显示
            val decoratedImageViews = arrayOfNulls<ImageView>(3)
            decoratedImageViews[0] = avatarLl.avatar2
            decoratedImageViews[1] = avatarLl.avatar3
            decoratedImageViews[2] = avatarLl.avatar4

            for (imageView in decoratedImageViews) {
                imageView?.let {
                    it.gone()
                }
            }

            // Member index n goes to avatar n+1, and indices above 3 map to null and are skipped,
            // so at most four avatars show. With two members, avatar1 and avatar2 are visible and
            // avatar3 and avatar4 stay gone. With six members, the first four are shown.
            for (index in 0..<chatGroupBean.topMembers.size) {
                val imageView = when (index) {
                    0 -> avatarLl.avatar1
                    1 -> avatarLl.avatar2
                    2 -> avatarLl.avatar3
                    3 -> avatarLl.avatar4
                    else -> null
                }
                imageView?.let {
                    it.visible()
                    it.loadImage(
                        chatGroupBean.topMembers[index].icon + "?x-oss-process=image/resize,m_fill,w_180,h_180/quality,q_80",
                        R.drawable.icon_person_avatar_default
                    )

                    chatGroupBean.topMembers[index].setUserBackground(
                        it,
                        density
                    )
                }
            }
            title.text = chatGroupBean.name
        }
    }

    /**
     * 创建列表头像图片的预加载器，Activity 已回收时返回 null
     */
    fun createPreloader(viewMaxPreload: Int): RecyclerViewPreloader<String>? {
        // For one adapter position this returns one URL for a private conversation with user info,
        // one URL per top member for a group conversation, and an empty list otherwise.
        val listPreloader = object : ListPreloader.PreloadModelProvider<String> {
            override fun getPreloadItems(
                position: Int
            ): MutableList<String> {
                val item =
                    getItem(position)

                val resultList = arrayListOf<String>()
                if (item.conversation.conversationType == Conversation.ConversationType.PRIVATE) {
                    item.userSimpleInfo?.icon?.let {
                        resultList.add(
                            it + "?x-oss-process=image/resize,m_fill,w_180,h_180/quality,q_80"
                        )
                    }
                }
                if (item.conversation.conversationType == Conversation.ConversationType.GROUP) {
                    item.chatGroupBean?.topMembers?.let {
                        it.forEach { group ->
                            resultList.add(
                                group.icon + "?x-oss-process=image/resize,m_fill,w_180,h_180/quality,q_80"
                            )
                        }
                    }

                }

                return resultList
            }

            // This returns null once the activity has been collected, so no request is built for
            // that URL.
            override fun getPreloadRequestBuilder(
                item: String
            ): RequestBuilder<*>? {
                return activityRef?.get()?.let {
                    Glide.with(it)
                        .load(item)
                }
            }
        }

        // The activity is read once here for the preloader's request manager, and each request
        // builder reads it again.
        activityRef?.get()?.let {
            return RecyclerViewPreloader(
                Glide.with(it),
                listPreloader,
                preloadSizeProvider, viewMaxPreload
            )
        }
        return null
    }
}
