/*
 * Bridges RongIMClient's callback API to coroutines: a suspending caller passes its
 * CancellableContinuation into one of these callbacks, and the callback resumes it with the result
 * or throws the error into it.
 */
package common.lib.base.util

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * RongIMClient callbacks that resume a suspended caller: the result on success, an exception
 * naming the error code on failure.
 */
object RongCallbacks {
    /**
     * Open so that typed subclasses such as ConversationCallback can fix T without repeating the
     * resume logic.
     */
    open class ResultCallback<T>(private val continuation: CancellableContinuation<T>) :
        RongIMClient.ResultCallback<T>() {
        override fun onSuccess(t: T) {
            continuation.resume(t)
        }

        override fun onError(errorCode: RongIMClient.ErrorCode?) {
            // The error code, which may be null, appears only in the message text, as in "RongIM
            // error null"; the caller gets an IllegalStateException at its suspension point.
            continuation.resumeWithException(IllegalStateException("RongIM error $errorCode"))
        }
    }

    /** Gives the conversation, or null when there is none. */
    class ConversationCallback(continuation: CancellableContinuation<Conversation?>) :
        ResultCallback<Conversation?>(continuation)
}
