package com.drarivio.pati.ui.home

import app.common.core.store.prefs.AppPreferences
import app.common.core.task.TaskRepository
import app.common.core.task.TaskType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun HomeFragment.RewardVideoConfigLoader() {
// 观看激励视频
    val config = withContext(Dispatchers.IO) { TaskRepository.requireRewardVideoConfig() }
    // No timer starts when the config is missing or the view limit is reached.
    if (config == null) {
    } else if (config.viewTimes >= config.maxTimes) {
    } else if (TaskRepository.isInPlayState()) {
        // Background elapsed time is read once, then zeroed so it isn't counted twice.
        rewardVideoElapsed = AppPreferences.getBackgroundTaskElapsedTime()
        AppPreferences.setBackgroundTaskElapsedTime(0)
        if (restartRewardVideoTimer) {
            restartRewardVideoTimer = false
            runRewardVideoTimer()
        } else {
            runRewardVideoTimerOf()
        }
    } else {
        if (!TaskRepository.isAdRead()) {
            TaskRepository.getTask(TaskType.HOME)
        }
        runRewardVideoTimer()
    }
}
