/*
 * Joins a chat room by suspending until the listener resumes the continuation, then reports the
 * outcome to the optional callback.
 */
package com.drarivio.pati.ui.unity

import com.drarivio.pati.ui.unity.chat.ChatRoomOperationCallback
import base.app.core.util.JoinRoomListener
import io.rong.imlib.RongIMClient
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun UnityPlayerActivity.joinChatRoom(roomId: String, type: Int, roomOperationCallback: ChatRoomOperationCallback?) {
    // Success reports 0; any exception, including cancellation of the wait, reports -1 instead of
    // propagating.
    try {
        suspendCancellableCoroutine<Boolean> { cancellableContinuation ->
            RongIMClient.getInstance().joinChatRoom(roomId, type, JoinRoomListener(cancellableContinuation))
        }
        roomOperationCallback?.onOperationResult(0)
    } catch (e: Exception) {
        roomOperationCallback?.onOperationResult(-1)
    }
}
