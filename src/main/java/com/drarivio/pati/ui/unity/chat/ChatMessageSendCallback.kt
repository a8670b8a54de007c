package com.drarivio.pati.ui.unity.chat

import com.drarivio.unitylib.UnityToNativeCallBack

/**
 * 用于通知 Unity 消息发送处理的回调。
 * 不论成功或者失败，都需进行通知
 */
interface ChatMessageSendCallback : UnityToNativeCallBack {
    /**
     * @param message 要发送的消息，序列化String类型
     * @param error string type
     * @param errorCode int type
     */
    fun onSendFinish(message: String, errorCode: Int, error: String)

    /**
     * Values for errorCode in onSendFinish: zero means the send succeeded.
     */
    companion object {
        const val SEND_MESSAGE_OK: Int = 0
        const val SEND_MESSAGE_ERROR: Int = -1
    }
}
