/*
 * Supports the chat screen with a bridge from a chat client callback into a suspended coroutine,
 * and with a Gson type token for a string-to-string map.
 */
package com.drarivio.pati.common

import com.google.gson.reflect.TypeToken
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Small pieces of the chat screen. */
object ChatHelpers {

    /** Resumes a suspended read of a conversation's notification status with what the client reports. */
    class NotifyStatusCallback(
        private val continuation: CancellableContinuation<Conversation.ConversationNotificationStatus>
    ) : RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {

        override fun onSuccess(status: Conversation.ConversationNotificationStatus) {
            // The check skips a continuation that was cancelled or already resumed, so a late or
            // repeated callback does nothing.
            if (continuation.isActive) continuation.resume(status)
        }

        override fun onError(errorCode: RongIMClient.ErrorCode) {
            if (continuation.isActive) {
                // The client's error code value is kept in the exception's message for the caller.
                continuation.resumeWithException(IllegalStateException("getConversationNotificationStatus failed: ${errorCode.value}"))
            }
        }
    }

    /** The Gson type of a JSON object of strings (a message's extra). */
    class StringMapType : TypeToken<HashMap<String, String>>()
}
