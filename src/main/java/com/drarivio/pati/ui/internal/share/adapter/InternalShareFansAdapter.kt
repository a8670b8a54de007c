/*
 * Binds each RelationFansBean to one fans-list row: name, a description that is hidden when empty,
 * an avatar background and image, and a friend label shown only for friends. BindBaseAdapter
 * drives the two hooks, bindItem for content and bindClickListener for clicks, and clicks go to
 * the optional listener passed to the constructor.
 */
package com.drarivio.pati.ui.internal.share.adapter

import android.text.TextUtils
import android.view.View
import app.common.core.ext.gone
import com.drarivio.pati.ext.loadImage
import app.common.core.ext.visible
import com.drarivio.pati.R
import com.drarivio.pati.base.BindBaseAdapter
import com.drarivio.pati.databinding.InternalShareFansRvItemBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.RelationFansBean

/**
 * 好友粉丝适配器
 */
class InternalShareFansAdapter(private var itemClickListener: ItemClickListener<RelationFansBean>? = null) : BindBaseAdapter<RelationFansBean, InternalShareFansRvItemBinding>() {

    override fun InternalShareFansRvItemBinding.bindItem(item: RelationFansBean, position: Int) {
        relationFansBean = item
        this.position = position
        val iconSize = rootView.context.resources.getDimensionPixelSize(R.dimen.user_icon_radius)
        //昵称
        friendFansNameTv.text = item.name
        //描述
        friendFansDescTv.text = item.desc
        // TextUtils.isEmpty is true for both null and zero length, so GONE removes the line's
        // space; setting VISIBLE in the other branch undoes a GONE left on a recycled row.
        if (TextUtils.isEmpty(item.desc)) {
            friendFansDescTv.visibility = View.GONE
        } else {
            friendFansDescTv.visibility = View.VISIBLE
        }
        //头像背景
        item.setUserBackground(friendFansIconIv, iconSize)
        //头像
        friendFansIconIv.loadImage(item.icon)
        //是否是好友
        if (item.isFriend()) {
            friendLabelTv.visible()
        } else {
            friendLabelTv.gone()
        }
    }

    override fun InternalShareFansRvItemBinding.bindClickListener() {
        setItemClickListener(this@InternalShareFansAdapter.itemClickListener)
    }
}
