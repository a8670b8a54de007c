/*
 * For the daily task type only, fetches that task's video info and either shows a network-error
 * toast or opens an award popup built from it.
 */
package com.drarivio.pati.ui.home

import com.drarivio.pati.R
import com.drarivio.pati.ui.home.pop.AwardPop
import com.drarivio.pati.ad.TaskRepository
import com.drarivio.pati.ad.TaskType
import com.drarivio.pati.util.ToastUtils

internal class AwardPopAction(private val taskType: TaskType, private val fragment: HomeFragment) {

    suspend fun execute() {
        // Any other task type returns before any request is made.
        if (taskType != TaskType.DAY_TASK) {
            return
        }
        val dailyTaskVideo = TaskRepository.getDailyTaskVideo(taskType.code)
        if (dailyTaskVideo == null) {
            ToastUtils.show(R.string.network_error)
        } else {
            AwardPop(fragment.baseActivity, fragment.lifecycle, dailyTaskVideo.transferToSurpriseBox(), 1).showPopup()
        }
    }
}
