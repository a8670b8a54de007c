/*
 * Handles a failed chat-room entry by logging the exception and showing one fixed toast.
 */
package com.drarivio.pati.ui.chat

import com.drarivio.pati.R
import com.drarivio.pati.util.ToastUtils
import logging.core.Logger

object EnterRoomErrorHandler : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        Logger.debug("enterChatRoom error = $error")
        ToastUtils.show(R.string.chat_room_join_failed_room_owner_delete_member_tips)
    }
}
