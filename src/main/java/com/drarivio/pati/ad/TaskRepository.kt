/*
 * Keeps one process-wide reward video session. showRewardAd first asks the backend to start a
 * video record, stores its id in videoRecordId, then has RewardVideoManager show the ad. Each
 * claim method afterwards sends that stored id along with the entrance number. The playing flag
 * and the current entrance are kept here and cleared by a listener that RewardVideoManager calls
 * when the ad fails or closes. Every backend call goes through one wrapper that turns a non-200
 * code or an exception into null, and the task list is fetched into tasks on the manager's scope.
 */
package com.drarivio.pati.ad

import android.app.Activity
import android.content.Context
import app.common.core.net.api.ApiClient
import com.drarivio.pati.model.DailyTaskVideo
import com.drarivio.pati.model.GameTaskBean
import com.drarivio.pati.model.NextWalletVideo
import com.drarivio.pati.model.PatiResponse
import com.drarivio.pati.model.QuitPartyVideo
import com.drarivio.pati.model.RewardVideoConfig
import com.drarivio.pati.model.SignInVideo
import com.drarivio.pati.model.SurpriseBox
import com.drarivio.pati.rewardvideo.BaseRewardVideoManager
import com.drarivio.pati.rewardvideo.RewardVideoManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.core.Logger

/**
 * The reward videos and the tasks they pay: loads and shows the reward ad of an entrance through
 * [RewardVideoManager], records each play with the backend, and after the ad has played to its
 * end claims what that entrance pays. A claim answers null when the backend refuses it or cannot
 * be reached.
 */
object TaskRepository {

    private const val POLL_INTERVAL_MS = 60_000L

    /**
     * Read on every use rather than stored, so each request goes to whatever
     * ApiClient.coroutineService holds at that moment.
     */
    private val service get() = ApiClient.coroutineService

    /** The backend's record of the video being played, which the claims after it name. */
    private var videoRecordId = 0L
    /**
     * True from a successful record start with an ad loaded until playFail or onAdClose;
     * playCompleted leaves it set, so a finished but still open ad still counts as playing.
     */
    private var playing = false
    /**
     * Set by loadAd, setEntrance and showRewardAd, and cleared only when an ad closes, so
     * hasEntrance stays true across a failed play.
     */
    private var entrance: TaskType? = null
    private var rewardVideoConfig: RewardVideoConfig? = null
    /**
     * The running task list poller; startPollingTaskCountdowns cancels any earlier one first, so
     * at most one runs.
     */
    private var pollJob: Job? = null

    /** The last task list the backend gave. */
    var tasks: GameTaskBean? = null
        private set

    init {
        // Registered once, the first time this object is touched, and never removed; it only
        // resets the play state here.
        RewardVideoManager.addListener(object : BaseRewardVideoManager.RewardVideoListener {
            override fun loadCompleted(entrance: TaskType) {}
            override fun loadFail(entrance: TaskType) {}
            override fun onRewardVerify(rewardVerify: Boolean, entrance: TaskType) {}
            override fun playCompleted(entrance: TaskType) {}
            override fun playFail(entrance: TaskType) {
                playing = false
            }

            override fun onAdClose(entrance: TaskType) {
                playing = false
                this@TaskRepository.entrance = null
            }
        })
    }

    /**
     * A 200 response whose data is null also comes back as null, so callers cannot tell it from a
     * refusal; submitAdReward handles its call separately for that reason.
     */
    private suspend fun <T> call(request: suspend () -> PatiResponse<T>): T? = try {
        request().takeIf { it.code == 200 }?.data
    } catch (e: Exception) {
        Logger.error("TaskRepository ${e.message}")
        null
    }

    fun addListener(listener: BaseRewardVideoManager.RewardVideoListener) = RewardVideoManager.addListener(listener)

    fun removeListener(listener: BaseRewardVideoManager.RewardVideoListener) = RewardVideoManager.removeListener(listener)

    /** Whether a reward ad is loaded and can be shown. */
    fun isLoaded(): Boolean = RewardVideoManager.loaded

    /** Loads the reward ad for [type] unless one is loaded or loading. */
    fun loadAd(type: TaskType) {
        // The entrance is recorded even when an ad is already loaded and no new load starts.
        entrance = type
        if (!RewardVideoManager.loaded) RewardVideoManager.loadAd(type)
    }

    fun hasEntrance(): Boolean = entrance != null

    fun setEntrance(type: TaskType) {
        entrance = type
    }

    /** Whether a reward video is playing now. */
    fun isInPlayState(): Boolean = playing

    /**
     * Records the play with the backend ([remark] tells what it is for, such as a task id), then
     * shows the loaded ad of [type]. Without a record or an ad, the listeners get playFail.
     */
    fun showRewardAd(activity: Activity, type: TaskType, remark: String? = null) {
        entrance = type
        // Attached before the coroutine starts, so the ad can be shown on this activity once the
        // record id arrives.
        RewardVideoManager.attach(activity)
        RewardVideoManager.scope.launch {
            val id = call { service.startRewardVideo(RewardVideoManager.sdkType.type, type.code, remark) }
            // No record means the backend refused or could not be reached; the ad is not shown at
            // all in that case.
            if (id == null) {
                // The manager's entrance is set first because the failure goes out through the
                // manager's own listener, not through showAd.
                RewardVideoManager.entrance = type
                RewardVideoManager.adListener.onPlayError("no video record")
                return@launch
            }
            // Stored before showAd, so every claim made after this ad names this record. A claim
            // made before any successful start sends 0.
            videoRecordId = id
            // Stays false when no ad is loaded; showAd is still called, and the failure comes back
            // through playFail.
            playing = RewardVideoManager.loaded
            RewardVideoManager.showAd(activity, type)
        }
    }

    fun getRewardVideoConfig(): RewardVideoConfig? = rewardVideoConfig

    /** Fetches the home reward video config; the home plays counted so far start from its viewTimes. */
    suspend fun fetchRewardVideoConfig() {
        // On a failed fetch, the previous config and play count are kept.
        call { service.getRewardVideoConfig() }?.let {
            rewardVideoConfig = it
            // Seeds the manager's count with the plays the backend already knows of today. With
            // viewTimes 3 and maxTimes 5, two more plays keep the countdown enabled.
            RewardVideoManager.rewardCount = it.viewTimes
        }
    }

    /** The home reward videos played today. */
    fun getPlayedTimes(): Int = RewardVideoManager.rewardCount

    /** The home video countdown runs while the config allows more plays. */
    fun isCountdownEnabled(): Boolean =
        rewardVideoConfig?.let { it.duration > 0 && getPlayedTimes() < it.maxTimes } == true

    /** The golds the last home reward video pays, once the backend has verified its play. */
    suspend fun getRewardVideoReward(): Int? = call { service.verifyRewardVideo(videoRecordId) }

    /**
     * This claim and the ones below use the shared record id, so each must follow the showRewardAd
     * of the ad it pays for. Two entrances played back to back leave only the later id.
     */
    suspend fun getDailyTaskVideo(entranceType: Int): DailyTaskVideo? =
        call { service.afterWatchAdDailyTask(entranceType, videoRecordId) }

    suspend fun claimVideoReward(entranceType: Int, extArgs: String): SignInVideo? =
        call { service.afterWatchAdSignIn7Th(entranceType, extArgs, videoRecordId) }

    suspend fun verifyReward(entranceType: Int, extArgs: String): SurpriseBox? =
        call { service.afterWatchAdSurpriseBox(entranceType, extArgs, videoRecordId) }

    suspend fun receiveReward(entranceType: Int): NextWalletVideo? =
        call { service.afterWatchAdWallet(entranceType, videoRecordId) }

    suspend fun fetchQuitPartyVideo(entranceType: Int): QuitPartyVideo? =
        call { service.afterWatchAdQuitParty(entranceType, videoRecordId) }

    /** Claims a task's ad reward; non-null when the backend accepted it. */
    suspend fun submitAdReward(entranceType: Int, extArgs: String): Any? = try {
        // Maps a null body on a 200 to Unit, so an accepted claim with no payload still returns
        // non-null. Any other code, or an exception, gives null.
        service.afterWatchAdTask(entranceType, extArgs, videoRecordId).takeIf { it.code == 200 }?.let { it.data ?: Unit }
    } catch (e: Exception) {
        Logger.error("TaskRepository ${e.message}")
        null
    }

    /** Fetches the task list; [context] is the screen the ads are then built on. */
    fun loadTaskList(context: Context) {
        (context as? Activity)?.let { RewardVideoManager.attach(it) }
        // Returns at once, and tasks changes later when the response arrives. A failed fetch keeps
        // the last list.
        RewardVideoManager.scope.launch {
            call { service.getTaskList() }?.let { tasks = it }
        }
    }

    /** Refreshes the task list every minute, so the tasks' timers follow the backend, until stopped. */
    fun startPollingTaskCountdowns(activity: Activity) {
        // Cancelling the earlier job makes a second start restart the one-minute timer instead of
        // adding another poller.
        pollJob?.cancel()
        pollJob = RewardVideoManager.scope.launch {
            while (isActive) {
                // The wait comes before each refresh, so the first refresh is one minute after
                // start, not immediately.
                delay(POLL_INTERVAL_MS)
                // loadTaskList launches on the manager's scope rather than in this job, so
                // stopping the poll does not cancel a fetch already under way. The poll keeps a
                // reference to the activity until it is stopped.
                loadTaskList(activity)
            }
        }
    }

    /**
     * Safe to call when no poll is running; the field is nulled so the next start does not cancel
     * a finished job.
     */
    fun stopPollingTaskCountdowns() {
        pollJob?.cancel()
        pollJob = null
    }

    /** [activity] is going away: the ad built on it goes too. */
    fun removeTaskOnlineTimingPopup(activity: Activity) {
        RewardVideoManager.detach(activity)
    }
}
