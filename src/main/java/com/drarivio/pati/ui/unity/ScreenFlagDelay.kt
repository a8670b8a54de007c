/*
 * Suspends the calling coroutine for the given number of milliseconds.
 */
package com.drarivio.pati.ui.unity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.screenFlagDelay(delay: Long) {
    delay(delay)
}
