/*
 * UnityToNativeCallBack invoked, without arguments, when conversation unread counts change.
 */
package com.drarivio.pati.ui.unity.chat

import com.drarivio.unitylib.UnityToNativeCallBack

interface ChatUnreadCountChangedListener : UnityToNativeCallBack {

    /**
     * 会话且消息未读数变化后被调用。
     */
    fun onChanged()
}
