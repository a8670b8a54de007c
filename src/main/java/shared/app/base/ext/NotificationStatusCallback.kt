/*
 * Bridges the IM client's callback for a notification-status change to a coroutine. The suspending
 * caller hands over its continuation, and whichever override the client calls resumes it once.
 */
package shared.app.base.ext

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes a suspended change of a conversation's notification status once the client has stored
 * it, or with the error code as an exception.
 */
class NotificationStatusCallback(private val continuation: CancellableContinuation<Unit>) :
    RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {

    override fun onSuccess(status: Conversation.ConversationNotificationStatus) {
        // The isActive check skips a continuation that was cancelled or already resumed, because
        // resuming it a second time would throw.
        if (continuation.isActive) continuation.resume(Unit)
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {
        if (continuation.isActive) {
            // The error code's numeric value is carried only in the exception's message text.
            continuation.resumeWithException(IllegalStateException("setConversationNotificationStatus failed: ${errorCode.value}"))
        }
    }
}
