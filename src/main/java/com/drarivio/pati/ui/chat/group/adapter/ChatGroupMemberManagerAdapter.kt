/*
 * Binds group members into rows for a member-management list, each showing a resized circular
 * avatar and the name, with clicks handed to the listener given at construction. In edit mode a
 * check indicator appears on every row except the current user's, marked from a map keyed by
 * adapter position. The caller owns that map and shares it by reference through the getter and
 * setter. Switching edit mode empties the map and rebinds all rows.
 */
package com.drarivio.pati.ui.chat.group.adapter

import android.view.View
import com.drarivio.pati.R
import com.drarivio.pati.base.BindBaseAdapter
import com.drarivio.pati.databinding.FragmentChatGroupMemberManagerItemLayoutBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.GroupMember
import com.drarivio.pati.account.UserManager
import lib.common.view.ext.dpToPx
import com.drarivio.pati.ext.loadImage

class ChatGroupMemberManagerAdapter(selectList:MutableMap<Int,GroupMember>,editFlag:Boolean = false,private var itemClickListener: ItemClickListener<GroupMember>) : BindBaseAdapter<GroupMember, FragmentChatGroupMemberManagerItemLayoutBinding>() {
    private var editMode :Boolean = editFlag;

    private var selectedMembers = selectList

    fun getSelectedMembers(): MutableMap<Int, GroupMember> {
        return selectedMembers
    }
 override fun FragmentChatGroupMemberManagerItemLayoutBinding.bindItem(
        item: GroupMember,
        position: Int
    ) {
        this.position = position
        groupMember = item;
        avatar.loadImage(item.icon+"?x-oss-process=image/resize,m_fill,w_180,h_180/quality,q_80",R.drawable.icon_person_avatar_default,isCircle = true)
        item.setUserBackground(avatar, root.context.dpToPx(50))
        name.text = item.name
        // The current user's own entry can never be selected
        if(!editMode || item.uid == UserManager.getUserId()){
            itemCheckIv.visibility = View.INVISIBLE;
        }else {
            itemCheckIv.visibility = View.VISIBLE;
            // Selection is looked up by position, not by member, so a key of 3 checks whichever
            // member is bound at row 3.
            itemCheckIv.isSelected =  selectedMembers.containsKey(position);
        }

    }

    fun setEditMode(flag: Boolean) {
        editMode = flag;
        selectedMembers.clear()
        notifyDataSetChanged()
    }

    override fun FragmentChatGroupMemberManagerItemLayoutBinding.bindClickListener() {
        itemClick = itemClickListener;
    }
    fun setSelectedMembers(selectedMembers: MutableMap<Int, GroupMember>) {
        // Swaps the map without rebinding, so visible checks change only on the next bind.
        this.selectedMembers = selectedMembers
    }
}
