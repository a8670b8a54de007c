/*
 * Adapts RongIMClient's send callback to a coroutine waiting for the result.
 */
package app.core.common.im

import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/** Resumes the sender with the sent message, or with an exception naming the error code. */
class SendMessageCallback(private val continuation: CancellableContinuation<Any?>) :
    IRongCallback.ISendMessageCallback {
    /**
     * Attaching needs no action; only the final success or error resumes the caller.
     */
    override fun onAttached(message: Message?) {}

    override fun onSuccess(message: Message?) {
        continuation.resume(message)
    }

    override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
        // The failed message is not passed on; only the error code appears in the exception text.
        continuation.resumeWithException(IllegalStateException("RongIM send error $errorCode"))
    }
}
