package com.drarivio.pati.ui.home

import com.drarivio.pati.model.RewardVideoConfig

import app.base.core.task.TaskRepository

internal suspend fun loadRewardVideoConfig(repository: TaskRepository): RewardVideoConfig? {
    // Fetches only when nothing is cached; the result can still be null after the fetch.
    if (repository.getRewardVideoConfig() == null) {
        repository.fetchRewardVideoConfig()
    }
    return repository.getRewardVideoConfig()
}
