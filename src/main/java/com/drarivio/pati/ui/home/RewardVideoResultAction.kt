/*
 * Shows a result popup for the fetched reward-video reward, passing an account loader as its
 * callback.
 */
package com.drarivio.pati.ui.home

import com.drarivio.pati.ad.TaskRepository

internal class RewardVideoResultAction(private val fragment: HomeFragment) {

    suspend fun execute() {
        // No reward, or no fragment view, means no popup.
        val reward = TaskRepository.getRewardVideoReward() ?: return
        val view = fragment.view ?: return
        val viewLifecycle = fragment.lifecycle
        RewardVideoResultPopWindow(viewLifecycle, view, reward, UrgeAccountLoader(fragment)).show()
    }
}
