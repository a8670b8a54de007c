/*
 * Binds followed-user entries to data-bound rows, following the same steps as the fans list but
 * with a RelationFollowedBean. bindItem sets the name, the description, the avatar with its
 * background and the friend label. There is no follow button on these rows. bindClickListener
 * passes the constructor's listener, which may be null, to the binding.
 */
package com.drarivio.pati.ui.contacts.adapter

import android.text.TextUtils
import android.view.View
import com.drarivio.pati.R
import com.drarivio.pati.base.BindBaseAdapter
import com.drarivio.pati.databinding.ContactsFollowedRvItemBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.RelationFollowedBean
import app.common.core.ext.gone
import com.drarivio.pati.ext.loadImage
import app.common.core.ext.visible

class ContactsFollowAdapter(
    val itemClickListener: ItemClickListener<RelationFollowedBean>? = null
) : BindBaseAdapter<RelationFollowedBean, ContactsFollowedRvItemBinding>() {
    override fun ContactsFollowedRvItemBinding.bindItem(
        item: RelationFollowedBean,
        position: Int
    ) {
        this.relationFollowedBean = item
        this.position = position

        // Looked up on every bind and passed as the radius to setUserBackground.
        val iconRadius =
            this.rootView.context.resources.getDimensionPixelSize(R.dimen.user_icon_radius)
        with(this.friendFollowedName) {
            text = item.name
        }

        with(this.friendFollowedDesc) {
            text = item.desc
        }

        // A null or empty desc hides the view entirely. Otherwise it is shown again, so an earlier
        // GONE does not stay set.
        if (TextUtils.isEmpty(item.desc)) {
            this.friendFollowedDesc.visibility = View.GONE
        } else {
            this.friendFollowedDesc.visibility = View.VISIBLE
        }

        // The background is set before loadImage is called on the same view.
        item.setUserBackground(this.friendFollowedIcon,iconRadius)
        with(this.friendFollowedIcon) {
            loadImage(item.icon)
        }

        // 是好友时显示好友标签
        if (item.isFriend()) {
            this.friendLabelTv.visible()
        } else {
            this.friendLabelTv.gone()
        }
    }

    override fun ContactsFollowedRvItemBinding.bindClickListener() {
        // The adapter's public listener is copied into the binding variable of the same name.
        this.itemClickListener = this@ContactsFollowAdapter.itemClickListener
    }
}
