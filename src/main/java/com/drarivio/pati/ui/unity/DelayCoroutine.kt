/*
 * Suspends the calling coroutine for time milliseconds without blocking its thread.
 */
package com.drarivio.pati.ui.unity

import kotlinx.coroutines.delay

internal suspend fun delayCoroutine(time: Long) {
    delay(time)

}
