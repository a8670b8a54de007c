/*
 * Binds fan entries to data-bound list rows. bindItem fills each row from a RelationFansBean:
 * name, description, avatar, friend label, and the follow button's selected state and text.
 * bindClickListener passes the constructor's listener, which may be null, to the binding. Each
 * visibility and selection is set in both branches, so a row's look depends only on the current
 * item.
 */
package com.drarivio.pati.ui.contacts.adapter

import android.text.TextUtils
import android.view.View
import com.drarivio.pati.R
import com.drarivio.pati.base.BindBaseAdapter
import com.drarivio.pati.databinding.ContactsFansRvItemBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.RelationFansBean
import app.common.core.ext.gone
import com.drarivio.pati.ext.loadImage
import app.common.core.ext.visible

/**
 * 通讯录 -- 粉丝 列表适配器
 * @Param  itemClickListener 每一项 的点击事件
 */
class ContactFansAdapter(
    private var itemClickListener : ItemClickListener<RelationFansBean>? = null
) : BindBaseAdapter<RelationFansBean, ContactsFansRvItemBinding>() {
    override fun ContactsFansRvItemBinding.bindItem(item: RelationFansBean, position: Int) {
        this.relationFansBean = item
        this.position = position
        // Pixel radius from resources, passed to setUserBackground with the avatar view.
        val iconRadius = this.rootView.context.resources.getDimensionPixelSize(R.dimen.user_icon_radius)
        with(this.friendFansNameTv) {
            text = item.name
        }

        with(this.friendFansDescTv) {
            text = item.desc
        }

        // TextUtils.isEmpty covers both null and "", so a missing description is removed from the
        // layout (GONE) rather than left as a blank line.
        if (TextUtils.isEmpty(item.desc)) {
            this.friendFansDescTv.visibility = View.GONE
        } else {
            this.friendFansDescTv.visibility = View.VISIBLE
        }

        item.setUserBackground(this.friendFansIconIv,iconRadius)

        with(this.friendFansIconIv) {
            loadImage(item.icon)
        }

        // 是好友时显示好友标签
        if (item.isFriend()) {
            this.friendLabelTv.visible()
        } else {
            this.friendLabelTv.gone()
        }

        with(this.friendFansFollowBtn) {
            // The text set below reads the same isFollowed flag, so the selected state and the
            // label always agree.
            isSelected = item.isFollowed()
        }

        val followLabelStr: CharSequence? =
            this.rootView.context.getText(if (item.isFollowed()) R.string.home_fragment_friends_followed_label else R.string.home_fragment_friends_not_followed_label)

        // If the lookup gives null, the button keeps whatever text it already had.
        if (null != followLabelStr) {
            this.friendFansFollowBtn.text = followLabelStr
        }
    }

    override fun ContactsFansRvItemBinding.bindClickListener() {
        // The qualified this takes the adapter's listener, not the binding variable of the same
        // name.
        this.itemClickListener = this@ContactFansAdapter.itemClickListener
    }
}
