/*
 * Wraps text in a Message for the mapped conversation type, suspends on RongIMClient.sendMessage
 * until the send callback resumes the coroutine, then reports the Gson-serialized Message with
 * code 0, or -1 with the exception message.
 */
package com.drarivio.pati.ui.unity

import app.core.common.im.SendMessageCallback
import com.google.gson.Gson
import com.drarivio.pati.ui.unity.chat.ChatMessageSendCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun CoroutineScope.sendTextMessage(
    activity: UnityPlayerActivity,
    conversationType: Int,
    content: String,
    targetId: String,
    callback: ChatMessageSendCallback?
) {
    // An unknown conversation type code returns early without calling the callback.
    val type = activity.toConversationType(conversationType) ?: return
    val message = Message.obtain(targetId, type, TextMessage.obtain(content))
    try {
        suspendCancellableCoroutine<Any?> { continuation ->
            RongIMClient.getInstance().sendMessage(message.conversationType, message.targetId, message.getContent(), null, null, SendMessageCallback(continuation))
        }
        // The same Message is serialized on both paths, with a new Gson instance each time.
        callback?.onSendFinish(Gson().toJson(message), 0, "")
    } catch (e: Exception) {
        callback?.onSendFinish(Gson().toJson(message), -1, e.message ?: "")
    }
}
