package com.drarivio.pati.ui.chat

/**
 * Reload only calls loadNotifyStatus; no other state is refreshed here.
 */
internal  suspend  fun ChatActivity.reloadCoroutine() {
    loadNotifyStatus()
}
