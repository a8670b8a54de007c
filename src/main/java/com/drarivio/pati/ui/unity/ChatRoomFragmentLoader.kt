/*
 * Opens the chat room fragment once on the activity's fragment manager, bound to the given room ID
 * and the activity's current chat room info.
 */
package com.drarivio.pati.ui.unity

import app.main.base.ui.room.chat.ChatRoomFragmentHelper

internal suspend fun chatRoomFragmentLoader(that: UnityPlayerActivity, charRoomID: Int) {
    // 加载 Fragment
    val chatRoomFragmentHelper = ChatRoomFragmentHelper.instance()
    // Returns early if a fragment is already current, so repeated calls never show a second one.
    if (chatRoomFragmentHelper.current() != null) return
    // Nothing is bound or shown while chatRoomInfo is null.
    val currentChatRoomInfo = that.chatRoomInfo ?: return
    chatRoomFragmentHelper.bind(charRoomID, currentChatRoomInfo)
    val fragmentManager = that.supportFragmentManager
    chatRoomFragmentHelper.show(fragmentManager)
}
