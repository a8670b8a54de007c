/*
 * Binds a chat group row. It shows the group name and avatars for up to four members from
 * topMembers. bindItem first hides avatar2 to avatar4. It then loops over the members, showing and
 * loading one ImageView per index from 0 to 3. avatar1's visibility is never changed here.
 * bindClickListener passes the listener to the binding's itemClick variable.
 */
package com.drarivio.pati.ui.contacts.adapter

import android.widget.ImageView
import com.drarivio.pati.R
import com.drarivio.pati.base.BindBaseAdapter
import com.drarivio.pati.databinding.ContactsGroupRvItemBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ChatGroupBean
import lib.common.view.ext.dpToPx
import app.common.core.ext.gone
import com.drarivio.pati.ext.loadImage
import app.common.core.ext.visible

class ContactsGroupAdapter(
    private val itemClickListener: ItemClickListener<ChatGroupBean>? = null
) : BindBaseAdapter<ChatGroupBean, ContactsGroupRvItemBinding>() {
    override fun ContactsGroupRvItemBinding.bindItem(
        item: ChatGroupBean,
        position: Int
    ) {
        this.position = position
        this.friendGroupBean = item

        with(this.friendGroupName) {
            // Newlines are stripped, so a name like "A\nB" shows as "AB" on one line.
            text = item.name.replace("\n", "")
        }

        // 50 dp converted to pixels, passed to setUserBackground for each member avatar.
        val mIconScaleSize = root.context.dpToPx(50)
        // This reset comes before the loop. For a group with 2 members, avatar3 and avatar4 stay
        // hidden.
        with(avatarLl) {

            avatar2.gone()
            avatar3.gone()
            avatar4.gone()
        }

        // 最多显示前 4 个成员的头像
        for (topMemberPosition in 0 until item.topMembers.size) {
            // Indices from 4 up map to null and are skipped by ?.let. A group of 6 members
            // therefore shows only the first four.
            val icon: ImageView? = when (topMemberPosition) {
                0 -> {
                    avatarLl.avatar1
                }
                1 -> {
                    avatarLl.avatar2
                }
                2 -> {
                    avatarLl.avatar3
                }
                3 -> {
                    avatarLl.avatar4
                }
                else -> null
            }

            icon?.let { avatarImageView ->
                avatarImageView.visible()
                with(avatarImageView) {
                    // A resize query is appended to the member's icon URL, asking for a 180×180
                    // fill at quality 80. The image is drawn as a circle, with a default person
                    // drawable.
                    loadImage(
                        "${item.topMembers[topMemberPosition].icon}?x-oss-process=image/resize,m_fill,w_180,h_180/quality,q_80",
                        R.drawable.icon_person_avatar_default,
                        isCircle = true
                    )
                    // Unlike the other adapters, the background is applied here after loadImage.
                    item.topMembers[topMemberPosition].setUserBackground(this,mIconScaleSize)
                }
            }
        }
    }

    override fun ContactsGroupRvItemBinding.bindClickListener() {
        this.itemClick = this@ContactsGroupAdapter.itemClickListener
    }
}
