package com.drarivio.pati.ui.home

import app.common.core.task.TaskRepository
import app.common.core.view.hide
import app.common.core.view.loadGif
import app.common.core.view.show
import com.drarivio.pati.R
import kotlinx.coroutines.channels.ticker

private suspend fun HomeFragment.RewardVideoCountdown() {
    val rewardVideoGroup = mBinding.bottomInclude.rewardVideoGroup
    rewardVideoGroup.show()
    mBinding.bottomInclude.rewardVideoParent.isEnabled = true
    mBinding.bottomInclude.rewardVideoParent.loadGif(R.drawable.reward_video_icon_animation)
    val rewardVideoProgress = mBinding.bottomInclude.rewardVideoProgress
    if (!TaskRepository.isInPlayState()) {
        rewardVideoProgress.hide()
    } else {
        rewardVideoProgress.show()
        mBinding.bottomInclude.rewardVideoProgress.max = 30
        mBinding.bottomInclude.rewardVideoProgress.secondaryProgress = 30
        mBinding.bottomInclude.rewardVideoProgress.progress = 0
        // Every run of the countdown starts from zero.
        rewardVideoWatchedSec = 0
        // Zero initial delay, so the first tick arrives at once and counts as the first second.
        playJob = ticker(1000L, 0L)

        // One tick per second until the required watch time is reached
        val channel = playJob ?: return
        for (tick in channel) {
            rewardVideoWatchedSec += 1
            if (rewardVideoWatchedSec >= rewardVideoTotalSec) {
                rewardVideoWatchedSec = 0
                mBinding.bottomInclude.rewardVideoGroup.hide()
                mBinding.bottomInclude.rewardVideoProgress.hide()
                // Cancelling the channel ends the for loop after this tick.
                channel.cancel()
                runRewardVideoTimerOf()
            } else {
                // The bar counts down the remaining seconds: with a total of 30 and 12 watched, it
                // shows 18 of max 30.
                mBinding.bottomInclude.rewardVideoProgress.progress =
                    rewardVideoTotalSec - rewardVideoWatchedSec
            }
        }
    }
}
