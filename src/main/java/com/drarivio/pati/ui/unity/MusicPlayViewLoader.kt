/*
 * Shows the music player dialog for the activity's current chat room unless one is already
 * current, in which case it only logs a debug message.
 */
package com.drarivio.pati.ui.unity

import com.drarivio.pati.common.music.player.MusicPlayerController
import logging.core.Logger

internal suspend fun musicPlayViewLoader(that: UnityPlayerActivity) {
// 加载音乐列表
    val musicListDialogController = MusicPlayerController.instance
    val fragment = musicListDialogController.current()
    if (fragment == null) {
        // Missing chat room info falls back to 0L for both the room ID and the real room ID.
        musicListDialogController.setRooms(
            that,
            that.chatRoomInfo?.roomId ?: 0L,
            that.chatRoomInfo?.realRoomId ?: 0L)
        val manager = that.supportFragmentManager
        musicListDialogController.show(manager)
    } else {
        Logger.debug("choiceMusicPlayView：what are you 弄啥嘞")
    }
}
