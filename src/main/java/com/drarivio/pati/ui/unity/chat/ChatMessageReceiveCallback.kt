package com.drarivio.pati.ui.unity.chat

import com.drarivio.unitylib.UnityToNativeCallBack

/**
 * 用于接收 Unity 收到新消息的回调
 */
interface ChatMessageReceiveCallback : UnityToNativeCallBack {
    /**
     * @param message 收到的消息，序列化String
     */
    fun onReceived(message: String?)
}
