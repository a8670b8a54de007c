/*
 * Fetches the conversation's group info and shows its name, member count and owner avatar. roomUid
 * is set to the owner's uid. A null result changes nothing.
 */
package com.drarivio.pati.ui.chat

import android.annotation.SuppressLint
import com.drarivio.pati.R
import com.drarivio.pati.ext.loadImage

@SuppressLint("SetTextI18n")
internal suspend fun ChatActivity.loadGroupInfoCoroutine() {
    val groupInfo = groupViewModel.getChatGroupInfo(conversationUid)
    if (groupInfo != null) {
        roomUid = groupInfo.owner.uid
        binding.chatGroupTitle?.text = groupInfo.name
        // For example, 12 members show as "(12)".
        binding.chatGroupMemberCountTv?.text = "(${groupInfo.userCount})"
        groupInfo.owner.setUserBackground(binding.impressionAvatarIv,resources.getDimensionPixelSize(R.dimen.chat_friend_personal_iv_width))
        binding.impressionAvatarIv.loadImage(groupInfo.owner.icon)
    }
}
