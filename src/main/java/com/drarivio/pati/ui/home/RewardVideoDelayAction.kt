package com.drarivio.pati.ui.home

import l.b.i1

internal class RewardVideoDelayAction(private val delayMs: Long) {

    suspend fun execute() {
        // delayMs goes to i1.b as is, with no range check.
        i1.b(delayMs)
    }
}
