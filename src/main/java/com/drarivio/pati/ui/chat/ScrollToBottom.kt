/*
 * Waits the given delay, then scrolls the chat list to its last item. With an empty adapter the
 * target position is -1.
 */
package com.drarivio.pati.ui.chat

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun scrollToBottom(delayMillis: Long, self: ChatActivity) {
    withContext(Dispatchers.IO) {
        delay(delayMillis)
    }

    self.binding.recyclerView?.scrollToPosition(self.chatAdapter.itemCount - 1)
}
