/*
 * Relays the card dialog's follow click to the activity for the conversation's user, passing "14".
 */
package com.drarivio.pati.ui.chat

import logging.core.Logger

class FriendCardListener(private val activity: ChatActivity) : ChatCardDialog.Listener {
    override fun onFollowClick() {
        activity.followUser(activity.conversationUid, "14")
    }

    override fun onUnFollowClick() {
        Logger.error("aaaaaaaaaaaaaaaaaaaUnFollowClick")
    }
}
