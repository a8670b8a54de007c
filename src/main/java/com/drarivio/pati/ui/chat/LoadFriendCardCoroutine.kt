/*
 * Loads the conversation partner's user info and fills the personal avatar, follow button, title
 * and impression avatar. When fromAction is set, it also shows the friend card dialog and records
 * an exposure event.
 */
package com.drarivio.pati.ui.chat

import android.annotation.SuppressLint
import android.view.View
import com.drarivio.pati.R
import com.drarivio.pati.common.EventTracker
import com.drarivio.pati.ext.loadImage

@SuppressLint("SetTextI18n")
internal suspend fun ChatActivity.loadFriendCardCoroutine() {
    val user = chatViewModel.getUserInfo(conversationUid)
    // A null user leaves every view unchanged.
    if (user != null) {
        with(user) {
            this.setUserBackground(binding.chatFriendPersonalIv,resources.getDimensionPixelSize(R.dimen.chat_friend_personal_iv_width))
            binding.chatFriendPersonalIv.loadImage(this.icon)
            // The follow button is hidden once the user is already followed.
            binding.followBtn.visibility = if (this.isFollow()) View.GONE else View.VISIBLE
            // 好朋友卡片
            binding.selectedTitle.text = this.name
            this.setUserBackground(binding.impressionAvatarIv,resources.getDimensionPixelSize(R.dimen.chat_friend_personal_iv_width))
            binding.impressionAvatarIv.loadImage(this.icon)
            if (fromAction) {
                // FriendCardListener routes a follow tap on the card back to this activity.
                ChatCardDialog(this@loadFriendCardCoroutine, this, FriendCardListener(this@loadFriendCardCoroutine)).show()
                EventTracker.trackEvent(
                    pageName,
                    "addFriendCardExposure", mapOf("userId" to this.uid.toString())
                )
            }
        }
    }
}
