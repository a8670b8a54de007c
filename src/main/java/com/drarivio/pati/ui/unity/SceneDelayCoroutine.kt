/*
 * Suspends the caller for time milliseconds without blocking its thread.
 */
package com.drarivio.pati.ui.unity

import kotlinx.coroutines.delay

internal suspend fun sceneDelayCoroutine(time: Long) {
    delay(time)
}
