/*
 * Reads JSON key-value pairs from a text message's extra, and stores an outgoing message in the
 * local IM conversation store through the RongIM client singleton. The two helpers share no state
 * and can be called in any order.
 */
package shared.app.base.ext

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.TextMessage

/** The extra of a text message read as a JSON object of strings; null when it is missing or no such object. */
fun TextMessage.parseExtraMap(): Map<String, String>? = extra?.takeIf { it.isNotBlank() }?.let {
    // Any parse failure yields null, the same as a missing or blank extra. Examples are plain text
    // or a JSON array such as [1,2].
    try {
        Gson().fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type)
    } catch (e: Exception) {
        null
    }
}

/** Puts a message that this user sent into the local conversation; callback receives the stored message. */
fun onResult(
    type: Conversation.ConversationType,
    targetId: String,
    sentStatus: Message.SentStatus,
    content: MessageContent,
    sentTime: Long,
    callback: RongIMClient.ResultCallback<Message>
) {
    RongIMClient.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content, sentTime, callback)
}
