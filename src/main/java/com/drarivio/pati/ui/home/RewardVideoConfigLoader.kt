/*
 * Loads the reward video config on the IO dispatcher and decides whether the reward video timer
 * starts. A missing config, or a view count already at its maximum, leaves the timer stopped. An
 * in-progress play resumes with the stored background time; otherwise an ad is loaded if needed
 * first.
 */
package com.drarivio.pati.ui.home

import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.model.RewardVideoConfig
import com.drarivio.pati.ad.TaskRepository
import com.drarivio.pati.ad.TaskType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeFragment.RewardVideoConfigLoader() {
// 观看激励视频
    val config = withContext(Dispatchers.IO) { loadRewardVideoConfig(TaskRepository) }
    if (config == null) {
    } else if (config.viewTimes >= config.maxTimes) {
    } else if (TaskRepository.isInPlayState()) {
        // Reads the time stored while in the background, then resets it to 0 so it is not applied
        // twice.
        rewardVideoElapsed = AppPreferences.getBackgroundTaskElapsedTime()
        AppPreferences.setBackgroundTaskElapsedTime(0)
        // Both branches start the timer; this one also clears the restart flag.
        if (restartRewardVideoTimer) {
            restartRewardVideoTimer = false
            runRewardVideoTimer()
        } else {
            runRewardVideoTimer()
        }
    } else {
        if (!TaskRepository.isLoaded()) {
            TaskRepository.loadAd(TaskType.HOME)
        }
        runRewardVideoTimer()
    }
}

/**
 * Fetches only when nothing is cached, then returns whatever the repository holds, which may still
 * be null.
 */
internal suspend fun loadRewardVideoConfig(repository: TaskRepository): RewardVideoConfig? {
    if (repository.getRewardVideoConfig() == null) {
        repository.fetchRewardVideoConfig()
    }
    return repository.getRewardVideoConfig()
}
