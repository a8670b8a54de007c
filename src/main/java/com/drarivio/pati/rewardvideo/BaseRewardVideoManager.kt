/*
 * Base class for rewarded-video ads built on WindRewardedVideoAd. initAd creates the ad for the
 * configured app id and current user id and attaches windAdListener, and subclasses supply loadAd.
 * A load error retries loadAd up to three times before listeners get loadFail, and a success sets
 * loaded and sends loadCompleted. When a completed video is closed, listeners get onRewardVerify
 * and playCompleted, and onAdClose follows on every close. All callbacks share the loading and
 * loaded flags, entrance, rewardCount and the retry counter, and report the entrance current at
 * the time.
 */
package com.drarivio.pati.rewardvideo

import android.app.Activity
import com.sigmob.windad.WindAdError
import com.sigmob.windad.rewardedVideo.WindRewardAdRequest
import com.sigmob.windad.rewardedVideo.WindRewardInfo
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAd
import com.sigmob.windad.rewardedVideo.WindRewardedVideoAdListener
import app.thirdparty.sdk.reward.video.callback.RewardPlayCallback
import com.drarivio.pati.ad.TaskType
import app.core.common.sdk.setup.AppInitializer
import app.core.common.base.manager.BaseManager
import com.drarivio.pati.account.UserManager
import app.core.common.config.SigmobConfig
import com.drarivio.pati.coroutine.RequestParams
import com.drarivio.pati.common.EventTracker
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import logging.core.Logger

/**
 * 激励视频
 */
abstract class BaseRewardVideoManager : BaseManager() {
    fun removeListener(listener: RewardVideoListener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    fun resetLoadingState() {
        loading = false
        loaded = false
    }

    /**
     * The contains check keeps a listener from being added twice, and so from receiving each
     * notification twice.
     */
    fun addListener(listener: RewardVideoListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    interface RewardVideoListener {
        fun loadCompleted(entrance: TaskType)
        fun loadFail(entrance: TaskType)
        fun onRewardVerify(rewardVerify: Boolean, entrance: TaskType)
        fun onAdClose(entrance: TaskType)
        fun playCompleted(entrance: TaskType)
        fun playFail(entrance: TaskType)
    }


    var loading = false

    var rewardedVideoAd: WindRewardedVideoAd? = null
    /**
     * Becomes true only in onLoadCompleted; play start, reset, resetLoadingState and a final load
     * failure set it back to false.
     */
    var loaded = false
        private set
    private val listeners: MutableList<RewardVideoListener> = mutableListOf()
    /**
     * Set by onPlayEnd and cleared by onPlayClosed, so adListener grants a reward only when the
     * end of playback came before the close, and once per play.
     */
    private var rewardPending = false

    /**
     * Raised only for the HOME entrance, and reset does not clear it.
     */
    var rewardCount = 0
    var sdkType = SdkType.SIGMOB
    var entrance = TaskType.HOME

    /**
     * Each value pairs a display name with a numeric code; reset restores SIGMOB.
     */
    enum class SdkType(val sdkName: String, val type: Int) {
        TT("穿山甲", 1),
        QQ("优量汇", 2),
        LE_YUAN("233乐园", 3),
        SIGMOB("SigMob", 4)
    }

    /**
     * 重置布尔值
     */
    open fun reset() {
        // Clearing initCount gives the next load the full retry budget. The ad is destroyed before
        // the reference is dropped. Clearing listeners means callers must add themselves again;
        // loading, entrance and rewardCount keep their values.
        initCount = 0
        rewardPending = false
        rewardedVideoAd?.destroy()
        rewardedVideoAd = null
        loaded = false
        sdkType = SdkType.SIGMOB
        listeners.clear()
    }

    fun initAd(activity: Activity) {
        // The SDK is initialized before the ad object is built, and the listener is attached right
        // after, so load results reach retryLoad and onLoadCompleted.
        AppInitializer.initSdk(activity)
        rewardedVideoAd = WindRewardedVideoAd(
            activity,
            WindRewardAdRequest(
                SigmobConfig.getAppId(), UserManager.getUserId().toString(), null
            )
        )
        rewardedVideoAd?.setWindRewardedVideoAdListener(windAdListener)
    }

    abstract fun loadAd(entrance: TaskType)

    /**
     * Only reset() sets this back to zero, so a successful load does not restore the retry budget.
     */
    private var initCount = 0
    private fun retryLoad() {
        loading = false
        val initLimit = 3
        // With a limit of 3, errors at counts 0, 1 and 2 each trigger another loadAd, giving four
        // attempts in all; the error at count 3 sends loadFail.
        if (initCount < initLimit) {
            EventTracker.trackEvent(
                "",
                "rewardVideoReLoad",
                mapOf(
                    "id" to UserManager.getUserId().toString(),
                    "source" to entrance.code.toString(),
                    "value" to initCount.toString()
                )
            )

            // The count is raised before loadAd, so an error reported during that call already
            // sees the new value.
            initCount++
            loadAd(entrance)
        } else {
            loaded = false
            listeners.forEach { it.loadFail(entrance) }
            Logger.tag("RewardVideoManager")
                .debug("loadFail $entrance   mSdkType: $sdkType")
        }
    }

    fun onLoadCompleted() {
        loaded = true
        loading = false
        listeners.forEach { it.loadCompleted(entrance) }
        Logger.tag("RewardVideoManager")
            .debug("loadCompleted $entrance   mSdkType: $sdkType")
    }

    private fun notifyPlayCompleted() {
        listeners.forEach { it.playCompleted(entrance) }
        // Only entrances other than TASK and TASK_REWARD record the AdCompleteSuccess event;
        // listeners are notified either way.
        if (entrance != TaskType.TASK && entrance != TaskType.TASK_REWARD) {
            EventTracker.trackEvent(
                "",
                "AdCompleteSuccess",
                mapOf(
                    "id" to UserManager.getUserId().toString(),
                    "source" to entrance.code.toString()
                )
            )
        }
    }

    /**
     * Playback callback used alongside the Wind listener. Its reward depends on the
     * onPlayEnd-then-onPlayClosed order, and completeShow is ignored.
     */
    val adListener: RewardPlayCallback = object : RewardPlayCallback {
        override fun onPlayStart() {
            loaded = false
        }

        override fun onPlayClosed(completeShow: Boolean) {
            if (rewardPending) {
                rewardPending = false

                when (entrance) {
                    TaskType.HOME -> {
                        rewardCount++
                    }
                    else -> {}
                }

                listeners.forEach { it.onRewardVerify(true, entrance) }
                Logger.tag("RewardVideoManager")
                    .debug("onRewardVerify $entrance   mSdkType: $sdkType")
                notifyPlayCompleted()
            }
            // Sent on every close, after any reward notifications, so listeners can rely on it
            // coming last.
            listeners.forEach { it.onAdClose(entrance) }
        }

        override fun onPlayEnd() {
            rewardPending = true
        }

        // Every error string, matched or not, ends in playFail for the listeners.
        override fun onPlayError(error: String?) {
            Logger.error("RewardVideoManager $error")
            if ("uninitialized verification" == error) {
            } else if ("version not support" == error) {
            }

            listeners.forEach { it.playFail(entrance) }
        }

        override fun onPlayIdle() {
        }

        // Notifies listeners directly, without the tracking event that notifyPlayCompleted adds.
        override fun onPlayCompleted() {
            listeners.forEach { it.playCompleted(entrance) }
        }
    }

    val windAdListener = object : WindRewardedVideoAdListener {
        override fun onVideoAdLoadSuccess(placementId: String?) {
            onLoadCompleted()
        }

        override fun onVideoAdPreLoadSuccess(placementId: String?) {
        }

        override fun onVideoAdPreLoadFail(placementId: String?) {

        }

        override fun onVideoAdLoadError(windAdError: WindAdError?, placementId: String?) {
            // Each load error feeds the bounded retry in retryLoad rather than going straight to
            // listeners.
            retryLoad()
        }

        override fun onVideoAdPlayStart(placementId: String?) {
            // Once playback starts, loaded reads false, so another load is needed before the next
            // show.
            loaded = false
        }

        override fun onVideoAdPlayEnd(placementId: String?) {
        }

        override fun onVideoAdPlayError(windAdError: WindAdError?, placementId: String?) {
            listeners.forEach { it.playFail(entrance) }
        }

        override fun onVideoAdClosed(windRewardInfo: WindRewardInfo?, placementId: String?) {
            // A null reward info counts as incomplete, so no reward is granted and only onAdClose
            // is sent.
            if (windRewardInfo?.isComplete == true) {

                when (entrance) {
                    TaskType.HOME-> {
                        rewardCount++
                    }
                    else -> {}
                }

                listeners.forEach { it.onRewardVerify(true, entrance) }
                Logger.tag("RewardVideoManager")
                    .debug("onRewardVerify $entrance   mSdkType: $sdkType")
                notifyPlayCompleted()
            }
            listeners.forEach { it.onAdClose(entrance) }
        }

        override fun onVideoAdClicked(placementId: String?) {
        }

    }

    companion object {
        /**
         * 最大重试次数,3次
         */
        const val MAX_RETRY_COUNT = 3
    }


    /**
     * UI线程 可以开启协程
     * */
    private val job = SupervisorJob()
    /**
     * The context joins the SupervisorJob, the Main dispatcher and RequestParams(3). Coroutines in
     * this scope run on the UI thread, and a failing child does not cancel its siblings.
     */
    val scope = CoroutineScope(createCoroutineContext())

    /**
     * 创建协程上下文
     */
    private fun createCoroutineContext(): CoroutineContext {
        return job + Dispatchers.Main + RequestParams(3)
    }

}
