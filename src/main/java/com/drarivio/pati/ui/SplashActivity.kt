/*
 * Shows the splash screen with a cached or default image, waits for the privacy agreement,
 * requests permissions, then runs a skip countdown before opening a push target or the main
 * screen. onCreate either calls requestPermissions3 directly or does so after the agreement is
 * accepted in showAgreement. Whether permissions succeed or fail, trackAppStart starts the
 * coroutine that consumes countdownFlow. The skip button and that coroutine share the one ticker
 * channel, and cancelling it from either side ends the countdown loop. Both paths end in
 * navigateFromIntent, which finishes the activity.
 */
package com.drarivio.pati.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.bytedance.applog.AppLog
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseActivity
import com.drarivio.pati.databinding.ActivitySplashBinding
import com.drarivio.pati.ui.home.pop.AgreementPop
import com.umeng.commonsdk.statistics.common.DeviceConfig
import com.ut.mini.core.appstatus.UTMCAppStatusMonitor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.rong.push.PushType
import java.io.File
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import com.drarivio.pati.setting.AppSettings
import com.drarivio.pati.coroutine.RequestParams
import com.drarivio.pati.event.EventBus
import app.common.core.event.KeyboardHeightEvent
import app.common.core.router.push.im.PushRouter
import app.core.common.sdk.setup.AppInitializer
import com.drarivio.pati.storage.cache.AppPreferences
import shared.common.core.util.setupSkipView
import com.drarivio.pati.common.EventTracker.trackEvent
import com.drarivio.pati.common.view.ExposureTracker

class SplashActivity : BaseActivity(), View.OnClickListener {

    companion object {
        private const val TAG = "SplashActivity"

        const val SPLASH_DELAY_MS = 2000L
    }

    private var startTimeMillis: Long = 0
    private lateinit var binding: ActivitySplashBinding

    // Emits once per second to drive the skip countdown
    private val countdownFlow: ReceiveChannel<Unit> by lazy {
        // The ticker is created on first access, by the countdown loop or the skip click. Its
        // first tick arrives after one second, because the initial delay defaults to the period.
        ticker(1000)
    }
    /**
     * Seconds shown on the skip label at start. The countdown loop derives both its label values
     * and the navigation tick from this number.
     */
    private val countdownSeconds = 5

    init {
        // Moves the root view up by the reported keyboard height. The root's layout params must be
        // FrameLayout params for the cast to work, and binding must already be set by onCreate
        // when an event arrives.
        addDisposable(EventBus.toObservable(KeyboardHeightEvent::class.java)
            .subscribe({ l ->
                val lp = binding.rootView.layoutParams as FrameLayout.LayoutParams
                lp.bottomMargin = l.height
                binding.rootView.requestLayout()
            }, this::ignoreError))
    }

    private fun ignoreError(e: Throwable) {

    }

    override fun onClick(v: View) {
        when (v) {
            binding.jumpTv -> {
                // Cancelling the shared ticker ends the for-loop in trackAppStart, so the
                // countdown cannot navigate a second time.
                countdownFlow.cancel()
                navigateFromIntent()
                finish()
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        binding.onClick = this
        setupSkipView(binding.jumpTv)
        // The label starts at the full count (5) before any tick arrives.
        binding.jumpTv.text = resources.getString(R.string.splash_jump, countdownSeconds)
        // When the splash is not at the root of its task, the app's task already exists, so it
        // closes without loading images, initializing anything or asking for consent.
        if (!isTaskRoot) {
            finish()
            return
        }
        AppSettings.isApplicationInited = true
        loadSplashImage()
        collectDeviceIds(this)
        if (AppPreferences.isPrivacyAgreed()) {
            // Consent was already given on an earlier launch, so the agreement popup is skipped.
            requestPermissions3()
        } else {
            val activity = this
            // Posting waits until the root view has been laid out, so the popup has a measured
            // anchor view.
            binding.rootView.post {
                showAgreement(activity)
            }

        }
    }

    private fun loadSplashImage() {
        this.startTimeMillis = System.currentTimeMillis()
        // A cached image path is used only if the file still exists. A stale path is cleared so
        // later launches go straight to the bundled drawable.
        val imagePath = AppPreferences.splashBgPath
        if (imagePath != null) {
            val file = File(imagePath)
            if (file.exists()) {
                try {
                    val uri = Uri.fromFile(file)
                    if (uri != null) {
                        // Any failure while loading the file is ignored, and the view keeps its
                        // layout default.
                        binding.imageContent.setImageURI(uri)
                    }
                } catch (e: Exception) {
                }
            } else {
                AppPreferences.splashBgPath = null
                binding.imageContent.setBackgroundResource(R.drawable.splash_image)
            }
        } else {
            binding.imageContent.setBackgroundResource(R.drawable.splash_image)
        }
    }

    private fun requestPermissions3() {
        // Both the success and failure callbacks call trackAppStart, so a denied permission still
        // starts the countdown.
        addDisposable(secondPermission(AppSettings.getPermissionSecond())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                trackAppStart()
                Timber.d("SplashActivity request permissions:success")
            }, { ex: Throwable? ->
                trackAppStart()
                Timber.d("SplashActivity request permission failed")
            }))
    }

    private fun trackAppStart() {
        AppLog.onEventV3("appStart", JSONObject())
        trackEvent("patiStartPage", "appStart")

        // Example with countdownSeconds = 5: ticks 1 to 4 set the label to 4, 3, 2 and 1. After
        // the fourth tick, tickCount reaches 5, so navigateFromIntent runs at about four seconds.
        // A fifth tick, if the activity is still alive, finds 5 - 5 = 0, cancels the ticker and
        // finishes.
        lifecycleScope.launch(RequestParams(0, "", false)) {
            var tickCount = 1
            for (n in countdownFlow) {
                if (countdownSeconds - tickCount <= 0) {
                    countdownFlow.cancel()
                    finish()
                } else {
                    binding.jumpTv.text = resources.getString(R.string.splash_jump, countdownSeconds - tickCount)
                    tickCount++
                    if (tickCount == countdownSeconds) {
                        navigateFromIntent()
                    }
                }
            }
        }
    }

    private fun navigateFromIntent() {
        val intent = this.getIntent()
        // The checks run in the same order as in openPushMessageTarget (Xiaomi, then Rong, then
        // other), so the branch chosen there matches this test. Any other launch opens
        // MainActivity with an empty bundle.
        if (isFromXiaomiPushMessage(intent)
            || isFromRongPushMessage(intent)
            || isFromOtherPushMessage(intent)
        ) {
            openPushMessageTarget()
        } else {
            val home = Intent(this@SplashActivity, MainActivity::class.java)
            startActivity(home.putExtras(bundleOf()))
        }
        finish()
    }

    private fun showAgreement(activity: SplashActivity) {
        // The first lambda runs on accept. It stores consent, then initializes core, services and
        // components in that order before requesting permissions. The second lambda runs on
        // decline and just closes the splash.
        val agreementPop = AgreementPop(lifecycle, binding.rootView, {
            AppPreferences.setPrivacyAgreed(true)
            AppInitializer.initCore(activity.applicationContext)
            UTMCAppStatusMonitor.getInstance().onActivityStarted(activity)
            AppInitializer.initServices(activity.applicationContext)
            AppInitializer.initComponents(activity.applicationContext)
            activity.requestPermissions3()
        }, {
            activity.finish()
        })
        agreementPop.show()
    }

    private fun openPushMessageTarget() {
        val intent = this.getIntent()
        if (isFromXiaomiPushMessage(intent)) {
            val rc =
                if (intent.getExtras() == null) null else intent.getExtras()!!.getString("rc");
            // Without an rc extra, the push launch falls back to the main screen.
            if (rc != null) {
                Timber.tag("zivon").i("SplashActivity isFromXIAOMIPushMessage rc: $rc")
                PushRouter.openPush(this, rc)
            } else {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java).putExtras(bundleOf()))
            }
        } else if (isFromRongPushMessage(intent)) {
            val rc =
                if (intent.getExtras() == null) null else intent.getExtras()!!.getString("rc");
            if (rc != null) {
                Timber.tag("zivon").i("SplashActivity isFromRONGPushMessage rc: $rc")
                PushRouter.openPush(this, rc)
            } else {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java).putExtras(bundleOf()))
            }
        } else if (isFromOtherPushMessage(intent)) {
            // This branch is reached only when isFromOtherPushMessage found a non-empty rc, so the
            // rc null check always passes here. appData is optional and is forwarded as is.
            val rc =
                if (intent.getExtras() == null) null else intent.getExtras()!!.getString("rc");
            val appData =
                if (intent.getExtras() == null) null else intent.getExtras()!!.getString("appData");
            if (rc != null) {
                Timber.tag("zivon")
                    .i("SplashActivity isFromOtherPushMessage rc: " + rc + ", appData = " + appData)
                PushRouter.openOtherPush(this, rc, appData)
            }
        } else {
            val home = Intent(this@SplashActivity, MainActivity::class.java)
            startActivity(home.putExtras(bundleOf()))
        }
    }

    private fun isFromXiaomiPushMessage(intent: Intent?): Boolean {
        // The extras are read only once the intent and its bundle are non-null. Otherwise pushType
        // stays null and is passed to PushType.getType unchanged.
        val pushType = if (intent?.getExtras() == null) null else intent?.getExtras()!!
            .getString("pushType")
        val isPush = PushType.XIAOMI == PushType.getType(pushType)
        Timber.tag("zivon").i("SplashActivity isFromXIAOMIPushMessage = $isPush")
        return isPush
    }

    private fun isFromRongPushMessage(intent: Intent?): Boolean {
        val pushType = if (intent?.getExtras() == null) null else intent?.getExtras()!!
            .getString("pushType")
        var isPush = false
        // Unlike the Xiaomi check, a missing pushType here returns false without calling
        // PushType.getType.
        if (pushType != null) {
            isPush = PushType.RONG == PushType.getType(pushType)
            Timber.tag("zivon").i("SplashActivity isFromRONGPushMessage = $isPush")
        }
        return isPush
    }

    private fun isFromOtherPushMessage(intent: Intent?): Boolean {
        val rc = if (intent?.getExtras() == null) null else intent?.getExtras()!!.getString("rc")
        val appId =
            if (intent?.getExtras() == null) null else intent?.getExtras()!!.getString("appId")
        val packageName =
            if (intent?.getExtras() == null) null else intent?.getExtras()!!.getString("packageName")
        val objectName =
            if (intent?.getExtras() == null) null else intent?.getExtras()!!.getString("objectName")
        // A launch counts as an other-vendor push only when all four extras (rc, appId,
        // packageName, objectName) are non-empty. A single missing or empty value sends the launch
        // down the normal home path.
        val isPush =
            !rc.isNullOrEmpty() && !appId.isNullOrEmpty() && !packageName.isNullOrEmpty() && !objectName.isNullOrEmpty()
        Timber.tag("zivon").i("SplashActivity isFromOtherPushMessage = " + isPush + ", rc: " + rc)
        return isPush
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning to the splash reports it again.
        ExposureTracker.track(this, binding.viewParent)
    }

    fun collectDeviceIds(context: Context): Array<String?>? {
        // Slot 0 holds the general device id and slot 1 the MAC. If a lookup throws, the rest of
        // the try block is skipped and the slots it had not yet filled stay null.
        val res = arrayOfNulls<String>(2)
        try {
            res[0] = DeviceConfig.getDeviceIdForGeneral(context)
            res[1] = DeviceConfig.getMac(context)
            Timber.tag("text_tg_sytaren").i("deviceInfo[0]  device_id :" + res[0])
            Timber.tag("text_tg_sytaren").i("deviceInfo[1]  mac :" + res[1])
        } catch (e: Exception) {
        }
        return res
    }
}
