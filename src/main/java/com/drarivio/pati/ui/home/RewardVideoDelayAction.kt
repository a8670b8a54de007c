package com.drarivio.pati.ui.home

import kotlinx.coroutines.delay

internal class RewardVideoDelayAction(private val delayMs: Long) {

    suspend fun execute() {
        // delayMs goes to delay as is, with no range check.
        delay(delayMs)
    }
}
