package com.drarivio.pati.ui.home

import com.drarivio.pati.ui.home.pop.RewardVideoPopWindow
import l.b.n_2
import l.b.o1

internal class RewardVideoAction(private val delayMs: Long, private val window: RewardVideoPopWindow) {

    suspend fun execute() {
        // delayMs is passed through unchanged.
        val onRewardVideoComplete = RewardVideoDelayAction(delayMs)
        n_2.h(o1.c()) { onRewardVideoComplete.execute() }
        // Dismissal comes after the n_2.h call.
        window.dismiss()
    }
}
