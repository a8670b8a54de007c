package com.drarivio.pati.ui.unity

import app.main.base.ui.room.music.MusicPlayerController
import logging.core.Logger

internal suspend fun musicPlayViewLoader(that: UnityPlayerActivity) {
// 加载音乐列表
    val musicListDialogController = MusicPlayerController.instance()
    val fragment = musicListDialogController.current()
    // The player is shown only when none is current. Otherwise the call is just logged.
    if (fragment == null) {
        // Missing room info falls back to 0 for both the room id and the real room id.
        musicListDialogController.setRooms(
            that,
            that.getChatRoomInfo2()?.roomId ?: 0L,
            that.getChatRoomInfo2()?.realRoomId ?: 0L)
        val manager = that.supportFragmentManager
        musicListDialogController.show(manager)
    } else {
        Logger.debug("choiceMusicPlayView：what are you 弄啥嘞")
    }
}
