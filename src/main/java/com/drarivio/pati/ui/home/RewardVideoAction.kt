/*
 * Waits delayMs on the IO dispatcher, then dismisses the reward video window.
 */
package com.drarivio.pati.ui.home

import com.drarivio.pati.ui.home.pop.RewardVideoPopWindow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class RewardVideoAction(private val delayMs: Long, private val window: RewardVideoPopWindow) {

    suspend fun execute() {
        val onRewardVideoComplete = RewardVideoDelayAction(delayMs)
        // With delayMs 3000, the window closes about three seconds after execute starts.
        withContext(Dispatchers.IO) { onRewardVideoComplete.execute() }
        // Dismissal comes after the withContext call.
        window.dismiss()
    }
}
