/*
 * Deletes a message through the IM client and, only after the delete succeeds, removes it from the
 * chat view model. An early return skips the removal on failure, and removal errors are swallowed.
 */
package com.drarivio.pati.ui.chat

import app.common.core.utils.RongImHelper
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun deleteMessage(message: Message, self: ChatActivity) {
    try {
        suspendCancellableCoroutine<Boolean> {
            RongIMClient.getInstance()
                .deleteMessages(intArrayOf(message.messageId), RongImHelper.DeleteMessagesCallback(it))
        }
    } catch (e: Exception) {
        return
    }

    try {
        self.chatViewModel.removeMessage(message)
    } catch (e: Exception) {
    }
}
