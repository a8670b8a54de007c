/*
 * Keeps only a weak reference to the host activity; loadAd builds the ad object on that activity
 * when none exists, and detach drops it. The loading flag stops a second load while one runs, and
 * showAd plays only after a load has finished.
 */
package com.drarivio.pati.rewardvideo

import android.app.Activity
import com.drarivio.pati.ad.TaskType
import com.sigmob.windad.WindAdError
import java.lang.ref.WeakReference

/**
 * The one reward video manager: loads the Sigmob reward ad for an entrance and shows it once
 * loaded. Load and play results reach the listeners through [BaseRewardVideoManager]; a reward
 * is only reported after an ad has played to its end.
 */
object RewardVideoManager : BaseRewardVideoManager() {

    private var host: WeakReference<Activity>? = null

    /** The activity that the ad object is built on. */
    fun attach(activity: Activity) {
        host = WeakReference(activity)
    }

    /** Drops the ad object built on [activity], which is going away; the next load builds another. */
    fun detach(activity: Activity) {
        // Only the currently attached activity may detach; a late detach from an older activity,
        // after a newer attach, is ignored.
        if (host?.get() !== activity) return
        host = null
        rewardedVideoAd?.destroy()
        rewardedVideoAd = null
        resetLoadingState()
    }

    override fun loadAd(entrance: TaskType) {
        // While a load runs, this call does nothing, even for another entrance, whose value is
        // then not stored.
        if (loading) return
        this.entrance = entrance
        if (rewardedVideoAd == null) host?.get()?.let { initAd(it) }
        loading = true
        val ad = rewardedVideoAd
        // With no live activity to build the ad on, the failure is reported through the same
        // listener a real load error uses.
        if (ad == null) {
            windAdListener.onVideoAdLoadError(WindAdError.ERROR_SIGMOB_NO_AD, null)
        } else {
            ad.loadAd()
        }
    }

    /** Plays the loaded ad for [entrance]; without one, the listeners get playFail. */
    fun showAd(activity: Activity, entrance: TaskType) {
        attach(activity)
        this.entrance = entrance
        val ad = rewardedVideoAd
        if (!loaded || ad == null) {
            adListener.onPlayError("no ad loaded")
            return
        }
        ad.show(null)
    }
}
