/*
 * Shows a home-page popup that offers a gold reward for watching a rewarded video, and enables its
 * start button once the ad is loaded. The constructor registers the popup with TaskRepository,
 * sets the start button from the current load state, and, when the countdown is enabled, updates a
 * label once a second. It records a show event. Clicking start hands control to the caller's
 * action, which gets this popup as its receiver. dismiss() unregisters the listener.
 */
package com.drarivio.pati.ui.home.pop

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.drarivio.pati.common.EventTracker
import app.common.core.ext.gone
import app.common.core.ext.visible
import com.drarivio.pati.ad.TaskRepository
import com.drarivio.pati.ad.TaskType
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.util.DateUtils
import com.drarivio.pati.R
import com.drarivio.pati.base.BasePopWindow
import com.drarivio.pati.databinding.PopHomeRewardVideoBinding
import com.drarivio.pati.model.RewardVideoConfig
import com.drarivio.pati.rewardvideo.BaseRewardVideoManager
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker

/**
 * 首页
 */
class RewardVideoPopWindow(
    lifecycle: Lifecycle,
    parent: View,
    private val config: RewardVideoConfig?,
    private val downTime: Int,
    val action: RewardVideoPopWindow.() -> Unit,
) : BasePopWindow<PopHomeRewardVideoBinding>(
    lifecycle,
    parent,
    R.layout.pop_home_reward_video
), LifecycleObserver, View.OnClickListener {

    /**
     * Emits a tick right away and then one each second; the countdown loop in init counts these
     * ticks.
     */
    private val ticker: ReceiveChannel<Unit> = ticker(delayMillis = 1000, initialDelayMillis = 0)

    /**
     * Of the callbacks, only loadCompleted acts: it enables the start button when an ad finishes
     * loading after the popup is created.
     */
    private val rewardListener = object : BaseRewardVideoManager.RewardVideoListener {

        override fun loadCompleted(entrance: TaskType) {
            mBinding.startTv.isEnabled = true
        }

        override fun loadFail(entrance: TaskType) {
        }

        override fun playCompleted(entrance: TaskType) {
        }

        override fun playFail(entrance: TaskType) {
        }

        override fun onRewardVerify(rewardVerify: Boolean, entrance: TaskType) {
        }

        override fun onAdClose(entrance: TaskType) {
        }

    }

    init {
        popupWindow?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                parent.context,
                R.color.reward_video_bg
            )
        )
        mBinding.setOnClick(this)
        // Registered before the isLoaded() check, so a load that completes after the check still
        // enables the button through loadCompleted.
        TaskRepository.addListener(rewardListener)
        mBinding.startTv.isEnabled = TaskRepository.isLoaded()
        mBinding.titleTv.text = "收到 ${config?.golds} 金币"

        if (TaskRepository.isCountdownEnabled()) {
            mBinding.timeTv.visible()
            requestMain {
                // The first tick comes at once, so the first value shown is downTime - 1. With
                // downTime = 3 the label shows 2, 1, 0, and after that the guard stops any more
                // updates.
                var time = 0
                for (tick in ticker) {
                    time++
                    if (downTime - time >= 0) {
                        mBinding.timeTv.text = DateUtils.formatSeconds(downTime - time).toString()
                    }
                }
            }
        } else {
            mBinding.timeTv.gone()
        }
        EventTracker.trackEvent(
            "homePage",
            "rewardVideoPopShow",
            mapOf(
                "id" to UserManager.getUserId().toString()
            )
        )
    }

    override fun dismiss() {
        // Removed before the base dismiss so TaskRepository no longer calls into this popup once
        // it is closed.
        TaskRepository.removeListener(rewardListener)
        super.dismiss()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.start_tv -> {
                EventTracker.trackEvent(
                    "homePage",
                    "rewardVideoPlayClick",
                    mapOf(
                        "id" to UserManager.getUserId().toString()
                    )
                )
                // The popup does not dismiss itself here; the caller's action decides what happens
                // next.
                action.invoke(this)
            }
            R.id.cancel_tv -> {
                dismiss()
            }
        }
    }

}
