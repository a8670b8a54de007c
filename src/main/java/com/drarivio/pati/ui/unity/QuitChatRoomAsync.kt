/*
 * Quits a RongIMClient chat room as a suspending call and turns the result into a numeric code for
 * the optional callback: 0 once the coroutine resumes normally, -1 if any exception is thrown.
 */
package com.drarivio.pati.ui.unity

import app.core.common.im.QuitChatRoomCallback
import com.drarivio.pati.ui.unity.chat.ChatRoomOperationCallback
import io.rong.imlib.RongIMClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun CoroutineScope.quitChatRoomAsync(targetId: String, callback: ChatRoomOperationCallback?) {
    try {
        // The Boolean the continuation resumes with is ignored; only normal return versus
        // exception decides the code.
        suspendCancellableCoroutine<Boolean> { continuation ->
            RongIMClient.getInstance().quitChatRoom(targetId, QuitChatRoomCallback(continuation))
        }
        callback?.onOperationResult(0)
    } catch (e: Exception) {
        callback?.onOperationResult(-1)
    }
}
