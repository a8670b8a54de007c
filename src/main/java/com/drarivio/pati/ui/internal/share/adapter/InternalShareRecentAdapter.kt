/*
 * Shows recent conversations as list rows, using a friend layout or a group layout depending on
 * whether the bean carries a chatGroupBean. getItemViewType picks the type, createBinding inflates
 * the matching layout and attaches the shared itemClickListener, and bindItem sends each holder to
 * initFriendItem or initGroupItem by the class of its binding. createPreloader builds a Glide
 * RecyclerViewPreloader that requests the same suffixed avatar URLs the rows bind, and it works
 * only while the fragment held by the weak reference is still alive.
 */
package com.drarivio.pati.ui.internal.share.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.ViewPreloadSizeProvider
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseMultiTypeAdapter
import com.drarivio.pati.base.BaseMultiTypeAdapter.MultiTypeViewHolder
import com.drarivio.pati.databinding.InternalShareRecentFriendItemBinding
import com.drarivio.pati.databinding.InternalShareRecentGroupItemBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ConversationBean
import app.common.core.helper.ImageLoader
import app.common.core.ext.gone
import app.common.core.ext.visible
import lib.common.view.ext.dpToPx
import io.rong.imlib.model.Conversation
import java.lang.ref.WeakReference

/**
 * 历史会话列表 Adapter
 */
class InternalShareRecentAdapter constructor(
    private val fragmentRef: WeakReference<Fragment>? = null,
    itemClickListener: ItemClickListener<ConversationBean>? = null
) : BaseMultiTypeAdapter<ConversationBean>() {
    // 点击事件
    val itemClickListener = itemClickListener
    // 预加载
    private val sizeProvider = ViewPreloadSizeProvider<String>()

    /**
     * View types returned by getItemViewType and matched in createBinding; any other value falls
     * back to the friend layout.
     */
    companion object {
        const val TYPE_FRIEND = 1   // 好友
        const val TYPE_GROUP = 2    // 群组
    }

    /**
     * 好友历史会话
     */
    private fun initFriendItem(binding: InternalShareRecentFriendItemBinding, bean: ConversationBean, position: Int) {
        // Bean and position are set before the null check, so rows without user info still carry
        // them for the layout and the click listener.
        binding.bean = bean
        binding.position = position
        // Without user info only the bean and position are bound, and the previous person's
        // avatar, title and label are cleared.
        val userSimpleInfo = bean.userSimpleInfo ?: run {
            // Clearing the pending Glide request first keeps a load started for the recycled row's
            // previous user from replacing the default avatar afterwards.
            Glide.with(binding.avatar).clear(binding.avatar)
            binding.avatar.setImageResource(R.drawable.icon_person_avatar_default)
            binding.title.text = ""
            binding.friendLabelTv.gone()
            return
        }
        // The background size is 50dp converted to pixels, the same size the group rows use for
        // each member avatar.
        userSimpleInfo.setUserBackground(binding.avatar, binding.root.context.dpToPx(50))
        // 头像
        ImageLoader.loadImage(
            binding.avatar,
            "${userSimpleInfo.icon}?x-oss-process=image/resize,m_fill,w_180,h_180/quality,q_80",
            R.drawable.icon_person_avatar_default
        )
        // 标题
        binding.title.text = userSimpleInfo.name
        // 标签状态
        if (userSimpleInfo.isFriend) {
            binding.friendLabelTv.visible()
        } else {
            binding.friendLabelTv.gone()
        }
    }

    /**
     * 群聊历史会话
     */
    private fun initGroupItem(binding: InternalShareRecentGroupItemBinding, bean: ConversationBean, position: Int) {
        // Returns without binding anything when chatGroupBean is null; a group binding is only
        // created for beans that had a chatGroupBean when getItemViewType ran.
        val chatGroupBean = bean.chatGroupBean ?: return
        binding.bean = bean
        binding.position = position
        val iconSizePx = binding.root.context.dpToPx(50)
        val avatar2 = binding.avatarLl.avatar2
        // Slots 2 to 4 are hidden first because the holder may be recycled from a larger group;
        // the loop shows again only the slots it fills.
        avatar2.gone()
        val avatar3 = binding.avatarLl.avatar3
        avatar3.gone()
        val avatar4 = binding.avatarLl.avatar4
        avatar4.gone()
        var avatar: ImageView?
        for (index in 0 until chatGroupBean.topMembers.size) {
            // Each member index maps to one of four slots, and members past the fourth get null
            // and are skipped. For example, 6 members fill avatars 1 to 4 and drop members 5 and
            // 6, while 2 members fill avatars 1 and 2 and leave 3 and 4 gone.
            avatar = when (index) {
                0 -> binding.avatarLl.avatar1
                1 -> binding.avatarLl.avatar2
                2 -> binding.avatarLl.avatar3
                3 -> binding.avatarLl.avatar4
                else -> {
                    null
                }
            }
            avatar?.let {
                it.visible()
                ImageLoader.loadImage(
                    it,
                    "${chatGroupBean.topMembers[index].icon}?x-oss-process=image/resize,m_fill,w_180,h_180/quality,q_80",
                    R.drawable.icon_person_avatar_default
                )
                chatGroupBean.topMembers[index].setUserBackground(it, iconSizePx)
            }
        }
        // 群名称
        binding.title.text = chatGroupBean.name
    }

    /**
     * 根据 viewType 自动获取对应的 Binding
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        // Every branch copies the adapter's itemClickListener into the new binding, so rows never
        // need it passed again at bind time.
        val binding = when (viewType) {
            TYPE_FRIEND -> {
                inflateBinding<InternalShareRecentFriendItemBinding>(parent, R.layout.internal_share_recent_friend_item).apply {
                    (this as InternalShareRecentFriendItemBinding).itemClickListener = itemClickListener
                }
            }

            TYPE_GROUP -> {
                inflateBinding<InternalShareRecentGroupItemBinding>(parent, R.layout.internal_share_recent_group_item).apply {
                    (this as InternalShareRecentGroupItemBinding).itemClickListener = itemClickListener
                }
            }

            else -> {
                inflateBinding<InternalShareRecentFriendItemBinding>(parent, R.layout.internal_share_recent_friend_item).apply {
                    (this as InternalShareRecentFriendItemBinding).itemClickListener = itemClickListener
                }
            }
        }
        return binding
    }

    /**
     * 根据 ItemData 确认View类型
     */
    override fun getItemViewType(position: Int): Int {
        // The type depends only on chatGroupBean, not on the conversation type, so a bean that has
        // both chatGroupBean and userSimpleInfo is shown as a group.
        val data = getItem(position)
        val viewType = when (data) {
            /**
             * 好友历史会话
             */
            is ConversationBean -> {
                var viewType = TYPE_FRIEND
                data.chatGroupBean?.let {
                    viewType = TYPE_GROUP
                }
                viewType
            }

            else -> TYPE_FRIEND
        }
        return viewType
    }

    //预加载相关
    fun createPreloader(maxPreload: Int): RecyclerViewPreloader<String>? {
        // Preload URLs are keyed by conversation.conversationType. A GROUP conversation adds one
        // URL for every top member, with no cap at the four shown, and a PRIVATE conversation adds
        // one URL only if its icon is non-null. Any other type adds none.
        val listPreloader = object : ListPreloader.PreloadModelProvider<String> {
            override fun getPreloadItems(position: Int): List<String> {
                val item = getItem(position)
                val list: MutableList<String> = mutableListOf()
                if (item.conversation.conversationType == Conversation.ConversationType.GROUP) {
                    item.chatGroupBean?.topMembers?.forEach { topMember ->
                        list.add("${topMember.icon}?x-oss-process=image/resize,m_fill,w_180,h_180/quality,q_80")
                    }
                }
                if (item.conversation.conversationType == Conversation.ConversationType.PRIVATE) {
                    item.userSimpleInfo?.icon?.let { icon ->
                        list.add("${icon}?x-oss-process=image/resize,m_fill,w_180,h_180/quality,q_80")
                    }
                }
                return list
            }

            // Returns null once the fragment is gone or the reference is null, so that URL gets no
            // preload request.
            override fun getPreloadRequestBuilder(item: String): RequestBuilder<*>? {
                val fragment = fragmentRef?.get()
                return fragment?.let { fragmentIt ->
                    Glide.with(fragmentIt)
                        .load(
                            item.toString()
                        )
                }
            }
        }
        // The whole preloader is null when there is no live fragment. Callers must handle null,
        // and the preloader only has an effect after it is added as a scroll listener.
        val fragment = fragmentRef?.get()
        return fragment?.let { fragmentIt ->
            return RecyclerViewPreloader(
                Glide.with(fragmentIt),
                listPreloader,
                sizeProvider,
                maxPreload
            )
        }
    }

    /**
     * 根据 ItemData 匹配对应的 ItemView
     */
    override fun MultiTypeViewHolder.bindItem(holder: MultiTypeViewHolder, item: ConversationBean, position: Int) {
        // Dispatches on the binding class created in createBinding; a binding of any other class
        // is left unbound.
        when (holder.binding) {
            is InternalShareRecentGroupItemBinding -> {
                initGroupItem(holder.binding as InternalShareRecentGroupItemBinding, item, position)
            }

            is InternalShareRecentFriendItemBinding -> {
                initFriendItem(holder.binding as InternalShareRecentFriendItemBinding, item, position)
            }
        }

    }

}
