package com.drarivio.pati.ui.unity

import android.content.Intent
import android.view.ViewGroup
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.common.music.player.MusicPlayerController
import com.drarivio.pati.ui.unity.pay.PayCallBack
import com.drarivio.unitylib.NativeInterface
import com.drarivio.unitylib.UnityStatsInterface
import com.drarivio.unitylib.utils.InvokeUnityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class UnityPlayerActivity {
    /**
     * Callable as an (Exception) -> Unit, so it can be passed where an error callback is expected;
     * it logs the same message whatever exception it receives.
     */
    private companion object ChatRoomFailureLogger : (Exception) -> Unit {
        override fun invoke(it: Exception): Unit = Timber.d("chatRoom switch to obtain information failed")
    }

    private class FinishAllScenesTask(
        private val activity: UnityPlayerActivity,
        private val actionFlag: Int
    ) {
        suspend fun execute() {
            PatiApplication.taskPending = true
            InvokeUnityUtils.onFinishAllScene()
            activity.setResult(174, Intent().putExtra("INTENT_FLAG_ACTION", actionFlag))
        }
    }

    private class BackPressedTask {
        suspend fun execute() {
            InvokeUnityUtils.onBackPressed()
        }
    }

    private class BackPressedLoadingTask(private val activity: UnityPlayerActivity) {
        suspend fun execute() {
            InvokeUnityUtils.onBackPressedToLoading(activity.pendingAction)
        }
    }

    private class QuitPlayerTask(private val activity: UnityPlayerActivity) {
        suspend fun execute() {
            activity.restoreScreenOrientation()
            PatiApplication.unityPlayer?.quit()
            // Cleared after quit so later null-safe calls on the shared player do nothing.
            PatiApplication.unityPlayer = null
            activity.finish()
            NativeInterface.setDelegate(null)
            UnityStatsInterface.setStatsDelegate(null)
        }
    }

    private class CleanupPlayerTask(private val delayMillis: Long) {
        suspend fun execute() {
            // Wait on the dispatcher before releasing the shared player
            withContext(Dispatchers.IO) { DelayAction(delayMillis).execute() }

            NativeInterface.setDelegate(null)
            UnityStatsInterface.setStatsDelegate(null)

            // The shared player is only paused and detached from its parent view here, not quit or
            // nulled, so it stays in PatiApplication.
            PatiApplication.unityPlayer?.pause()
            (PatiApplication.unityPlayer?.parent as ViewGroup?)?.removeView(PatiApplication.unityPlayer)
        }

        private class DelayAction(private val delayMillis: Long) {
            suspend fun execute() {
                delay(delayMillis)
            }
        }
    }

    private class DestroyPlayerTask(private val activity: UnityPlayerActivity) {
        suspend fun execute() {
            PatiApplication.unityPlayer?.destroy()
            PatiApplication.unityPlayer = null
            activity.finish()

            // Runs after finish() and after the shared player has been destroyed and cleared.
            activity.launchDelayedTask()
        }
    }

    private class ConfigureActivityTask(private val activity: UnityPlayerActivity) {
        suspend fun execute() {
            MusicPlayerController.getInstance().attach(activity)
        }
    }

    private class ResumePlayerTask {
        suspend fun execute() {
            PatiApplication.unityPlayer?.resume()
        }
    }

    private class WechatOrderTask(
        private val activity: UnityPlayerActivity,
        private val payCallBack: PayCallBack,
        private val amount: Int,
        private val count: Int,
        private val description: String
    ) {
        suspend fun execute() {
            // Stored before the order is placed, so the callback is already set when the order
            // result comes back.
            activity.payCallback = payCallBack
            activity.walletViewModel.placeOrder("WX", amount, count, 0, description)
        }
    }
}
