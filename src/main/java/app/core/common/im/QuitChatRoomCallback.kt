/*
 * Adapts RongIMClient's quit-room callback to a suspended coroutine.
 */
package app.core.common.im

import io.rong.imlib.RongIMClient
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/** Resumes with true once the chat room is left, or with an exception naming the error code. */
class QuitChatRoomCallback(private val continuation: CancellableContinuation<Boolean>) :
    RongIMClient.OperationCallback() {
    /**
     * Nothing checks isActive before resuming, so the SDK must call exactly one of these methods,
     * once; a second resume throws.
     */
    override fun onSuccess() {
        continuation.resume(true)
    }

    override fun onError(errorCode: RongIMClient.ErrorCode?) {
        continuation.resumeWithException(IllegalStateException("RongIM quit chat room error $errorCode"))
    }
}
