/*
 * Deletes a message and then sends its content again as a new message to the same conversation. If
 * the delete fails or the coroutine is cancelled, the function returns without resending.
 * Otherwise the message is removed from the view model, and any error from that step or from
 * sending is ignored.
 */
package com.drarivio.pati.ui.chat

import app.common.core.utils.RongImHelper
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun deleteAndResendMessage(message: Message, self: ChatActivity) {
    try {
        // Suspends until the delete callback resumes the continuation; an error raised through it
        // exits early.
        suspendCancellableCoroutine<Boolean> {
            RongIMClient.getInstance()
                .deleteMessages(intArrayOf(message.messageId), RongImHelper.DeleteMessagesCallback(it))
        }
    } catch (e: Exception) {
        return
    }

    try {
        self.chatViewModel.removeMessage(message)
        RongIMClient.getInstance().sendMessage(
            message.conversationType,
            message.targetId,
            message.content,
            null,
            null,
            self
        )
    } catch (e: Exception) {
    }
}
