/*
 * Holds one friend's game room entry, and derives from it a chat room type and a view background
 * built from its color string.
 */
package com.drarivio.pati.model

import android.view.View
import framework.common.base.color.ColorUtils
import com.drarivio.pati.ext.ViewUtils

data class FriendPlayBean (
    val uid: Long,
    val name: String,
    val icon: String?,
    val bgColor: String,
    val gameType: Int,
    var gameId: Int,
    val roomName: String,
    val roomId: Long,
) {
    // 按游戏 id 区分聊天室类型
    fun getChatRoomType(): Int {
        // Game id 10003 yields 1, 10006 yields 3, and any other id yields 2.
        return when (gameId) {
            10003 -> 1
            10006 -> 3
            else -> 2
        }
    }

    fun setUserBackground(view: View?, radius: Int = 0) {
        // A null view is skipped without error.
        if (view == null) {
            return
        }

        if(ColorUtils.isGradient(bgColor)) {
            ViewUtils.setGradientBackground(view, bgColor, radius)
        } else {
            ViewUtils.setSolidBackground(view, bgColor, radius)
        }
    }
}
