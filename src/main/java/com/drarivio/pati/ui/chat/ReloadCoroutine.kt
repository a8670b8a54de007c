package com.drarivio.pati.ui.chat

/**
 * Reload only calls resumeNotifyStatus; no other state is refreshed here.
 */
internal  suspend  fun ChatActivity.reloadCoroutine() {
    resumeNotifyStatus()
}
