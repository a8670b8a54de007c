/*
 * Shows the reward video entry with its animated icon. While a play is in progress, it counts down
 * the watch time on a progress bar. A one-second ticker drives the loop until rewardVideoTotalSec
 * is reached. At that point the entry is hidden, the ticker is cancelled and runRewardVideoTimer
 * is called.
 */
package com.drarivio.pati.ui.home

import com.drarivio.pati.ad.TaskRepository
import app.common.core.ext.gone
import com.drarivio.pati.ext.loadGif
import app.common.core.ext.visible
import com.drarivio.pati.R
import kotlinx.coroutines.channels.ticker

private suspend fun HomeFragment.RewardVideoCountdown() {
    val rewardVideoGroup = binding.bottomInclude.rewardVideoGroup
    rewardVideoGroup.visible()
    binding.bottomInclude.rewardVideoParent.isEnabled = true
    binding.bottomInclude.rewardVideoParent.loadGif(R.drawable.reward_video_icon_animation)
    val rewardVideoProgress = binding.bottomInclude.rewardVideoProgress
    // With no play in progress, only the icon shows and no countdown runs.
    if (!TaskRepository.isInPlayState()) {
        rewardVideoProgress.gone()
    } else {
        rewardVideoProgress.visible()
        binding.bottomInclude.rewardVideoProgress.max = 30
        binding.bottomInclude.rewardVideoProgress.secondaryProgress = 30
        binding.bottomInclude.rewardVideoProgress.progress = 0
        rewardVideoWatchedSec = 0
        // The initial delay of 0 makes the first tick arrive at once, so the first second counts
        // immediately.
        playJob = ticker(1000L, 0L)

        // One tick per second until the required watch time is reached
        val channel = playJob ?: return
        for (tick in channel) {
            rewardVideoWatchedSec += 1
            // The watched count is reset before hiding, so a later countdown starts from zero.
            if (rewardVideoWatchedSec >= rewardVideoTotalSec) {
                rewardVideoWatchedSec = 0
                binding.bottomInclude.rewardVideoGroup.gone()
                binding.bottomInclude.rewardVideoProgress.gone()
                channel.cancel()
                runRewardVideoTimer()
            } else {
                // The bar shows seconds remaining: with rewardVideoTotalSec 30, after 10 ticks
                // progress is 20.
                binding.bottomInclude.rewardVideoProgress.progress =
                    rewardVideoTotalSec - rewardVideoWatchedSec
            }
        }
    }
}
