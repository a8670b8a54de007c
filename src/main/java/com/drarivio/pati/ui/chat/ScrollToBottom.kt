package com.drarivio.pati.ui.chat

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import l.b.o1

suspend fun scrollToBottom(delayMillis: Long, self: ChatActivity) {
    // Only the wait switches context; the scroll runs in the caller's context.
    withContext(o1.c()) {
        delay(delayMillis)
    }

    self.binding.recyclerView?.scrollToPosition(self.adapter.itemCount - 1)
}
