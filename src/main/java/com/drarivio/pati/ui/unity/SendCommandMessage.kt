/*
 * Builds a command message from an action and a data string, sends it through RongIMClient by
 * suspending until the send callback resumes the coroutine, and reports a JSON-style payload with
 * status 0, or -1 and the exception message.
 */
package com.drarivio.pati.ui.unity

import app.core.common.im.SendMessageCallback
import com.drarivio.pati.ui.unity.chat.ChatMessageSendCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.CommandMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun CoroutineScope.sendCommandMessage(
    activity: UnityPlayerActivity,
    conversationType: Int,
    action: String,
    data: String,
    targetId: String,
    callback: ChatMessageSendCallback?
) {
    // An unmapped conversation type returns early, so the callback is never called.
    val type = activity.toConversationType(conversationType) ?: return
    val content = CommandMessage.obtain(action, data)
    val message = Message.obtain(targetId, type, content)
    val mData = (message.content as CommandMessage).data
    // The data is embedded raw, not quoted: data {"k":1} becomes {"data":{"k":1}}.
    val dataStr = "{\"data\":$mData}"
    try {
        suspendCancellableCoroutine<Any?> { continuation ->
            RongIMClient.getInstance().sendMessage(message.conversationType, message.targetId, message.getContent(), null, null, SendMessageCallback(continuation))
        }
        // A null callback means the send still happens but no result is reported.
        callback?.onSendFinish(dataStr, 0, "")
    } catch (e: Exception) {
        callback?.onSendFinish(dataStr, -1, e.message ?: "")
    }
}
