/*
 * Fills one followed-friends row per RelationFollowedBean: the name, a description hidden when
 * empty, an avatar background sized from the user_icon_radius dimension, the avatar image, and a
 * friend label shown only for friends. bindItem also stores the bean and position on the binding.
 * bindClickListener hands the optional, publicly readable itemClickListener to the binding.
 */
package com.drarivio.pati.ui.internal.share.adapter

import android.text.TextUtils
import android.view.View
import app.common.core.ext.gone
import com.drarivio.pati.ext.loadImage
import app.common.core.ext.visible
import com.drarivio.pati.R
import com.drarivio.pati.base.BindBaseAdapter
import com.drarivio.pati.databinding.InternalShareFollowedRvItemBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.RelationFollowedBean

/**
 * 好友关注适配器
 */
class InternalShareFollowAdapter(val itemClickListener: ItemClickListener<RelationFollowedBean>? = null) : BindBaseAdapter<RelationFollowedBean, InternalShareFollowedRvItemBinding>() {

    override fun InternalShareFollowedRvItemBinding.bindItem(item: RelationFollowedBean, position: Int) {
        relationFollowedBean = item
        this.position = position
        val iconSize = rootView.context.resources.getDimensionPixelSize(R.dimen.user_icon_radius)
        //昵称
        friendFollowedName.text = item.name
        //描述
        friendFollowedDesc.text = item.desc
        // A null or empty description drops the line instead of leaving a blank one.
        if (TextUtils.isEmpty(item.desc)) {
            friendFollowedDesc.visibility = View.GONE
        } else {
            friendFollowedDesc.visibility = View.VISIBLE
        }
        //头像背景
        item.setUserBackground(friendFollowedIcon, iconSize)
        //头像
        friendFollowedIcon.loadImage(item.icon)
        //是否是好友
        if (item.isFriend()) {
            // The else branch is needed because a recycled row keeps the label state of the item
            // bound before it.
            friendLabelTv.visible()
        } else {
            friendLabelTv.gone()
        }
    }

    override fun InternalShareFollowedRvItemBinding.bindClickListener() {
        setItemClickListener(this@InternalShareFollowAdapter.itemClickListener)
    }
}
