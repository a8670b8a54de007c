package com.drarivio.pati.ui.chat

import com.drarivio.pati.R
import shared.app.base.toast.ToastHelper
import tools.log.LogUtil

object EnterRoomErrorHandler : (Exception) -> Unit {
    /**
     * Every failure shows the same toast, whatever the exception type.
     */
    override fun invoke(error: Exception) {
        LogUtil.d("enterChatRoom error = $error")
        ToastHelper.show(R.string.chat_room_join_failed_room_owner_delete_member_tips)
    }
}
