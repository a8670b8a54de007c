/*
 * Handles a chat-room entry result by launching the full-screen reward flow from the given view
 * with fixed arguments.
 */
package com.drarivio.pati.ui.chat

import android.view.View
import com.google.gson.Gson
import com.drarivio.pati.model.ChatRoomInfo
import com.drarivio.pati.model.PageType
import app.common.core.router.RewardVideoLauncher
import logging.core.Logger

class EnterRoomHandler(private val view: View) : (ChatRoomInfo?) -> Unit {
    override fun invoke(chatRoomInfo: ChatRoomInfo?) {
        // A null room info launches the same flow with a null parameter.
        if (chatRoomInfo == null) {
            RewardVideoLauncher.startFullScreenReward(view, 10003, 1005, 0L, null, PageType.PAGE_START_REMINDER, "mainActivity", false)
        } else {
            // Serializes to JSON shaped like {"action":1,"param":{...room fields}}.
            val map = mapOf("action" to 1, "param" to chatRoomInfo)
            val param= Gson().toJson(map)
            RewardVideoLauncher.startFullScreenReward(view, 10003, 1005, 0L, param, PageType.PAGE_START_REMINDER, "mainActivity", false)
        }
        Logger.debug("enterChatRoom = $chatRoomInfo")
    }
}
