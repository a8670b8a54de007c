package com.drarivio.pati.ui.unity.chat

import com.drarivio.unitylib.UnityToNativeCallBack

/**
 * 用于通知 Unity 聊天房间操作结果的回调。
 * 不论成功或者失败，都需进行通知
 */
interface ChatRoomOperationCallback : UnityToNativeCallBack {
    /**
     * @param errorCode int type， OPERATION_RESULT_OK:成功; OPERATION_RESULT_FAILED:失败
     */
    fun onOperationResult(errorCode: Int)

    /**
     * Values for onOperationResult: zero is success and -1 is failure, the same codes as sending a
     * message.
     */
    companion object {
        const val OPERATION_RESULT_OK: Int = 0
        const val OPERATION_RESULT_FAILED: Int = -1
    }
}
