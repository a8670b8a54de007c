/*
 * Callback, a UnityToNativeCallBack, receiving the chat list's total unread count;
 * UNREAD_COUNT_ERROR (-1) marks a failed lookup.
 */
package com.drarivio.pati.ui.unity.chat

import com.drarivio.unitylib.UnityToNativeCallBack

interface ChatTotalUnreadCountCallBack : UnityToNativeCallBack {
    /**
     * 获取聊天列表总的未读消息数
     */
    fun getUnreadCount(count: Int)

    /**
     * 获取总消息数错误回调常量
     */
    companion object {
        /**
         * 获取总消息数错误回调
         */
        const val UNREAD_COUNT_ERROR: Int = -1
    }
}
