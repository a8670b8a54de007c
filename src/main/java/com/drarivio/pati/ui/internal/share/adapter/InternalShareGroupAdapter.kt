/*
 * Binds one group-chat row per ChatGroupBean: the group name with line breaks removed, and an
 * avatar collage whose layout depends on how many top members the group carries. The binding holds
 * four prebuilt collage containers, built for one, two, three and four avatars. Each bind shows
 * only the container that matches the count and hides the others, and a group with zero members
 * hides all four. Each avatar shown loads the member's icon, falls back to a default person
 * drawable, and draws a background sized from dpToPx(50). Clicks go to the optional listener
 * through setItemClick.
 */
package com.drarivio.pati.ui.internal.share.adapter

import android.view.View
import lib.common.view.ext.dpToPx
import com.drarivio.pati.ext.loadImage
import com.drarivio.pati.R
import com.drarivio.pati.base.BindBaseAdapter
import com.drarivio.pati.databinding.InternalShareGroupRvItemBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ChatGroupBean

class InternalShareGroupAdapter(private val itemClickListener: ItemClickListener<ChatGroupBean>? = null) : BindBaseAdapter<ChatGroupBean, InternalShareGroupRvItemBinding>() {

    override fun InternalShareGroupRvItemBinding.bindItem(item: ChatGroupBean, position: Int) {
        this.position = position
        //群聊item
        friendGroupBean = item
        //群聊名称
        friendGroupName.text = item.name.replace("\n", "")

        // This is the same object as root.context, which the one- and two-member branches read
        // directly.
        val context = root.context
        // Only the member count picks the collage. For example, a group with three topMembers
        // shows container 3 and fills avatar1 to avatar3 from indices 0, 1 and 2.
        val itemGroupSize = item.topMembers.size
        when (itemGroupSize) {
            // Every branch sets all four containers, because a recycled row may still show the
            // collage of the group it displayed before.
            0 -> {
                conversationGroupIconLayout1.cl.visibility = View.GONE
                conversationGroupIconLayout2.cl.visibility = View.GONE
                conversationGroupIconLayout3.cl.visibility = View.GONE
                conversationGroupIconLayout4.cl.visibility = View.GONE
            }
            1 -> {
                conversationGroupIconLayout1.cl.visibility = View.VISIBLE
                conversationGroupIconLayout2.cl.visibility = View.GONE
                conversationGroupIconLayout3.cl.visibility = View.GONE
                conversationGroupIconLayout4.cl.visibility = View.GONE
                // Only this single-avatar case passes isCircle = true to loadImage; the other
                // branches leave it unset.
                conversationGroupIconLayout1.avatar1.loadImage(item.topMembers[0].icon, R.drawable.icon_person_avatar_default, isCircle = true)
                // The background size here is dpToPx(50) on the root context, the same value every
                // branch uses, unlike the user_icon_radius dimension the fans and follow adapters
                // read.
                item.topMembers[0].setUserBackground(conversationGroupIconLayout1.avatar1, root.context.dpToPx(50))
            }
            2 -> {
                conversationGroupIconLayout1.cl.visibility = View.GONE
                conversationGroupIconLayout2.cl.visibility = View.VISIBLE
                conversationGroupIconLayout3.cl.visibility = View.GONE
                conversationGroupIconLayout4.cl.visibility = View.GONE
                // With two members, container 2 shows indices 0 and 1 in avatar1 and avatar2, and
                // each avatar gets its own background call after its image load.
                conversationGroupIconLayout2.avatar1.loadImage(item.topMembers[0].icon, R.drawable.icon_person_avatar_default)
                item.topMembers[0].setUserBackground(conversationGroupIconLayout2.avatar1, root.context.dpToPx(50))
                conversationGroupIconLayout2.avatar2.loadImage(item.topMembers[1].icon, R.drawable.icon_person_avatar_default)
                item.topMembers[1].setUserBackground(conversationGroupIconLayout2.avatar2, root.context.dpToPx(50))
            }
            3 -> {
                conversationGroupIconLayout1.cl.visibility = View.GONE
                conversationGroupIconLayout2.cl.visibility = View.GONE
                conversationGroupIconLayout3.cl.visibility = View.VISIBLE
                conversationGroupIconLayout4.cl.visibility = View.GONE
                // With three members, indices 0 to 2 fill avatar1 to avatar3 of container 3, in
                // the same order of image load followed by background.
                conversationGroupIconLayout3.avatar1.loadImage(item.topMembers[0].icon, R.drawable.icon_person_avatar_default)
                item.topMembers[0].setUserBackground(conversationGroupIconLayout3.avatar1, context.dpToPx(50))
                conversationGroupIconLayout3.avatar2.loadImage(item.topMembers[1].icon, R.drawable.icon_person_avatar_default)
                item.topMembers[1].setUserBackground(conversationGroupIconLayout3.avatar2, context.dpToPx(50))
                conversationGroupIconLayout3.avatar3.loadImage(item.topMembers[2].icon, R.drawable.icon_person_avatar_default)
                item.topMembers[2].setUserBackground(conversationGroupIconLayout3.avatar3, context.dpToPx(50))
            }
            else -> {
                // This branch covers every size other than 0, 1, 2 or 3 and reads indices 0 to 3, so
                // it expects at least four members. With more than four, only the first four are
                // shown.
                conversationGroupIconLayout1.cl.visibility = View.GONE
                conversationGroupIconLayout2.cl.visibility = View.GONE
                conversationGroupIconLayout3.cl.visibility = View.GONE
                conversationGroupIconLayout4.cl.visibility = View.VISIBLE
                // Indices 0 to 3 map one to one onto avatar1 to avatar4 of container 4.
                conversationGroupIconLayout4.avatar1.loadImage(item.topMembers[0].icon, R.drawable.icon_person_avatar_default)
                item.topMembers[0].setUserBackground(conversationGroupIconLayout4.avatar1, context.dpToPx(50))
                conversationGroupIconLayout4.avatar2.loadImage(item.topMembers[1].icon, R.drawable.icon_person_avatar_default)
                item.topMembers[1].setUserBackground(conversationGroupIconLayout4.avatar2, context.dpToPx(50))
                conversationGroupIconLayout4.avatar3.loadImage(item.topMembers[2].icon, R.drawable.icon_person_avatar_default)
                item.topMembers[2].setUserBackground(conversationGroupIconLayout4.avatar3, context.dpToPx(50))
                conversationGroupIconLayout4.avatar4.loadImage(item.topMembers[3].icon, R.drawable.icon_person_avatar_default)
                item.topMembers[3].setUserBackground(conversationGroupIconLayout4.avatar4, context.dpToPx(50))
            }
        }
    }

    /**
     * The listener may be null, as the constructor default allows, and it is handed to the binding
     * through setItemClick, whereas the fans and follow adapters call setItemClickListener.
     */
    override fun InternalShareGroupRvItemBinding.bindClickListener() {
        setItemClick(itemClickListener)
    }
}
