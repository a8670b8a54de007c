/*
 * Adapts RongIMClient's join-room callback to a suspended coroutine.
 */
package base.app.core.util

import io.rong.imlib.RongIMClient
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes a suspended chat-room join: true once joined, the error code as an exception otherwise. */
class JoinRoomListener(private val continuation: CancellableContinuation<Boolean>) :
    RongIMClient.OperationCallback() {

    override fun onSuccess() {
        // The isActive check skips a coroutine that was cancelled or has already resumed, so a
        // late or repeated callback does nothing.
        if (continuation.isActive) continuation.resume(true)
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        if (continuation.isActive) {
            // The code's numeric value, not the enum name, goes into the message.
            continuation.resumeWithException(IllegalStateException("joinChatRoom failed: ${errorCode.value}"))
        }
    }
}
