/*
 * Connects task and mission requests in the repository to the UI. Each public method wraps one
 * repository call in request and hands results to the caller's callbacks. Loaded task lists are
 * cached in taskData, which is exposed read-only as taskScheduleInfo. Refreshed missions go into
 * missionData. The no-argument loadTaskList reports outcomes through LiveData instead of
 * callbacks: it sets the network-unavailable flag and posts exceptions.
 */
package com.drarivio.pati.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.drarivio.pati.model.GameMissionBean
import com.drarivio.pati.model.GameTaskBean
import app.common.base.data.repository.TaskRepository
import app.common.core.net.api.NetworkException

class TaskViewModel(private val repository: TaskRepository) : BaseViewModel() {

    private val taskData = MutableLiveData<GameTaskBean>()
    private val missionData = MutableLiveData<GameMissionBean>()

    val taskScheduleInfo: LiveData<GameTaskBean> = taskData
    /**
     * Receives every failure from the no-argument loadTaskList, whether or not it is
     * network-related.
     */
    var exception: MutableLiveData<Exception> = MutableLiveData()

    companion object {
        private const val TAG = "TaskViewModel"
    }


    /**
     * 看完广告后上报任务
     */
    fun afterWatchAdTask(
        taskId: Int,
        extArgs: String,
        awardId: Long,
        onSuccess: (Any) -> Unit,
        onError: (Exception) -> Unit
    ) {
        request {
            repository.afterWatchAdTask(taskId, extArgs, awardId, {
                onSuccess(it)
            }, onError)
        }
    }

    /**
     * 加载任务数据
     */
    fun loadTaskList(
        onSuccess: (GameTaskBean) -> Unit,
        onError: (Exception) -> Unit
    ) {
        request {
            repository.loadTaskList({
                // Assigning value notifies observers synchronously, so this callback must arrive
                // on the main thread. Inside run, it still refers to the loaded bean, so onSuccess
                // receives the same object that was just stored.
                taskData.apply {
                    value = it
                }.run {
                    onSuccess(it)
                }
            }, onError)
        }
    }

    /**
     * 领取任务奖
     */
    fun receiveTaskAwardV1(
        awardId: Long,
        onSuccess: (Any) -> Unit,
        onError: (Exception) -> Unit
    ) {
        request {
            repository.receiveTaskAwardV1(awardId, onSuccess, onError)
        }
    }

    /**
     * 指定任务刷新
     */
    fun refreshAppointTask(
        missionId: Long,
        onSuccess: (GameMissionBean) -> Unit,
        onError: (Exception) -> Unit
    ) {
        request {
            repository.refreshAppointTask(missionId, {
                missionData.apply { value = it }.run {
                    onSuccess(it)
                }
            }, onError)
        }
    }

    /**
     * 加载任务数据，并更新网络状态与异常
     */
    fun loadTaskList() {
        request {
            repository.loadTaskList({
                taskData.apply {
                    value = it
                }.run {
                    // A successful load clears any network-unavailable flag left by an earlier
                    // failure.
                    getNetworkNotAvailableData().postValue(false)
                }
            }, {
                // Only network errors raise the flag, but every error is still posted to
                // exception.
                if (it is NetworkException) {
                    getNetworkNotAvailableData().postValue(true)
                }
                exception.postValue(it)
            })
        }
    }

}
