/*
 * Suspends the caller for the given milliseconds without blocking its thread.
 */
package com.drarivio.pati.ui.home

import kotlinx.coroutines.delay

internal suspend fun awaitDelay(delayMs: Long) {
    delay(delayMs)
}
