package com.drarivio.pati.ui.home

import android.view.View
import com.drarivio.pati.base.BaseViewModelFragment
import core.log.Logger

class HomeFragment : BaseViewModelFragment() {
    private suspend fun CurrChatRoomLoader(v: View) {
        //查询当前聊天室：没有则弹出邀请，有则显示返回房间
        val info = feedViewModel.loadCurrChatRoom()
        // A null result means there is no current chat room, so the invite dialog is shown
        // instead.
        if (info == null) {
            showInviteDialog(true)
        } else {
            Logger.log("queryCurrChatRoom = $info")
            showBackToRoom(v, info)
        }
    }
}
