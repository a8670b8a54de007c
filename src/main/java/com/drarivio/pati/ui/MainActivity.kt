/*
 * Hosts the main screen around a shared Unity player and routes every way into the app (deep
 * links, Unity links, push extras and IM push intents) to navigation, Unity tabs or dedicated
 * activities. Startup runs in initBinding: it fetches system config, caches background images,
 * applies patches and replays the launch intent through onNewIntent. initUser then routes by login
 * state and hands the user to Unity and the IM connection. RxJava bus subscriptions made in init
 * react to keyboard, config-refresh and login-expiry events. Popups that need a resumed activity
 * are deferred with whenResumed, and daily quit-party box state lives in AppPreferences.
 */
package com.drarivio.pati.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.drarivio.pati.NavGraphDirections
import app.common.core.config.ActivityResultAction
import com.drarivio.pati.setting.AppSettings
import com.drarivio.pati.model.PageType
import com.drarivio.pati.coroutine.RequestParams
import app.common.core.event.ConfigRefreshEvent
import com.drarivio.pati.event.EventBus
import app.common.core.event.KeyboardHeightEvent
import app.common.core.event.LoginExpiredEvent
import app.base.util.codec.StringBytes
import com.drarivio.pati.common.EventTracker
import com.drarivio.pati.common.view.ExposureTracker
import app.common.core.helper.ImageLoader
import app.common.core.helper.PermissionUtils
import com.drarivio.pati.ad.TaskRepository
import com.drarivio.pati.ad.TaskType
import app.common.core.router.RewardVideoLauncher
import app.common.core.router.push.im.PushRouter
import app.common.core.router.web.WebViewLauncher
import app.common.core.storage.hash.HashUtil
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.annotation.PageTrack
import com.drarivio.pati.account.UserManager
import app.common.core.util.ImageDownloader
import com.drarivio.pati.ui.album.ImagePicker
import com.drarivio.pati.util.ToastUtils
import com.drarivio.pati.util.app.LogoutHelper
import com.drarivio.pati.dialog.AlertDialogBuilder
import com.baidu.mobads.action.BaiduAction
import com.google.gson.Gson
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.R
import com.drarivio.pati.databinding.ActivityMainBinding
import com.drarivio.pati.model.Self
import com.drarivio.pati.model.SysConfig
import com.drarivio.pati.push.PushDelegate
import com.drarivio.pati.push.PushHelper
import com.drarivio.pati.push.PushJumpAction
import com.drarivio.pati.rewardvideo.BaseRewardVideoManager
import com.drarivio.pati.ui.chat.ChatActivity
import com.drarivio.pati.ui.chat.notice.AnonymousFriendActivity
import com.drarivio.pati.ui.chat.notice.LiveStartListActivity
import com.drarivio.pati.ui.chat.notice.WishingWellAwardActivity
import com.drarivio.pati.ui.home.HomeFragment
import com.drarivio.pati.ui.home.createroom.CreateChatRoomActivity
import com.drarivio.pati.ui.home.pop.AwardPop
import com.drarivio.pati.ui.home.pop.UpdatePopWindow
import com.drarivio.pati.ui.home.pop.VideoBoxPop
import com.drarivio.pati.ui.webview.PreloadService
import com.drarivio.pati.update.AppUpdateManager
import com.drarivio.pati.utils.NetworkStatusReceiver
import com.drarivio.pati.viewmodel.HomeViewModel
import com.drarivio.unitylib.ImageSelectorCallback
import com.drarivio.unitylib.NativeInterface
import com.drarivio.unitylib.SpeechManager
import com.drarivio.unitylib.UnityDataBean
import com.taobao.sophix.SophixManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import java.io.File
import java.util.Calendar
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.core.Logger

/**
 * 功能：应用主页面，承载 Unity 渲染容器，负责推送、外部跳转、升级等事件的集中调度。
 */
@PageTrack
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(), BaseRewardVideoManager.RewardVideoListener {
    /**
     * The string constants are the page-type codes that dispatchRongIMConversation passes to
     * onRongIMPush for the "type" tracking field.
     */
    companion object {
        private const val TAG = "MainActivity"

        const val PAGE_CHAT = "6"

        const val PAGE_GROUP_CHAT = "7"

        const val PAGE_LIVE_START = "5"

        //匿名好友
        const val PAGE_ANONYMOUS = "9"

        //许愿池奖品
        const val PAGE_WISHING_WELL = "10"

        var tabIndex = 1

        /**
         * True only when the intent carries data whose scheme is exactly "pati"; a null intent or
         * null data gives false.
         */
        fun patiSchemeMatched(intent: Intent?): Boolean {
            return intent?.data?.scheme == "pati"
        }
    }

    private var self: Self? = null
    private var imageCallback: ImageSelectorCallback? = null

    /**
     * Any status other than NO counts as online: the IM connection is reopened only for a user who
     * has a token, and a ConfigRefreshEvent is posted, which the init subscription turns into an
     * update check if the app is in the foreground.
     */
    private fun onNetworkStatusChanged(it: NetworkStatusReceiver.NetworkStatus?) {
        Logger.debug("  statusLiveData:  $it")
        if (it != NetworkStatusReceiver.NetworkStatus.NO) {
            if (self?.token != null) {
                chatViewModel.connect()
            }
            EventBus.post(ConfigRefreshEvent())
        }
    }

    /**
     * Runs on the main thread after onNewIntent's permission request succeeds, so the "pati" link
     * is only acted on once permissions are granted.
     */
    private fun onExternalJumpGranted(it: Intent?) {
        Logger.debug("外部跳转权限申请通过")
        startExternalJump(it)
    }

    private fun onExternalJumpDenied(it: Throwable) {
        Logger.debug("外部跳转权限申请失败")
    }

    /**
     * Config loading and the preload service start first, then the task list, then the observer
     * that reconnects on network changes; the update result is reported once per stored version
     * marker.
     */
    override fun ActivityMainBinding.initBinding() {
        loadConfigAndPreload()
        TaskRepository.loadTaskList(this@MainActivity)
        // observeForever is not tied to the lifecycle, so the same observer instance is removed in
        // onDestroy.
        NetworkStatusReceiver.statusLiveData.observeForever(networkStatusObserver)
        NetworkStatusReceiver.statusLiveData.removeObserver { }

        // 上报升级结果
        val updateParams = AppPreferences.appVersion.split(File.separator)
        val params = mutableMapOf<String, String>()
        // Example: "2.8.0/1" reports type "1"; "2.9.10/0" leaves params empty and reports nothing;
        // an empty or malformed marker splits into a size other than 2 and reports type "0".
        if (!updateParams.isNullOrEmpty() && updateParams.size == 2) {
            if ("2.9.10" != updateParams[0]) {
                params["type"] = updateParams[1]
            }
        } else {
            params["type"] = "0"
        }
        if (params.isNotEmpty()) {
            params["channel"] = "taptap"
            EventTracker.trackEvent(
                pageName,
                "updateResult",
                params)
            // Rewriting the marker to the current version with type 0 stops the same result being
            // reported on the next launch.
            AppPreferences.appVersion = "2.9.10" + File.separator + "0"
        }

        if ("taptap" == "baidu_se") {
            BaiduAction.setPrivacyStatus(1)
        }
    }

    override fun initPageNameAndReferPageName() {
        pageName = "main"
    }

    private val homeViewModel: HomeViewModel by viewModels()

    /**
     * A non-null token means a logged-in user, who is routed by initStatus; a null token sends the
     * app to the login page.
     */
    override fun initUser(self: Self) {
        this.self = self
        self.token?.let {
            // 根据 initStatus 跳转到对应页面
            var fromPage = findNavController(R.id.nav_host_fragment).currentDestination?.label.toString()
            // Only status 0 goes to registration and only 2..9, 10 and 20 go to home; any other
            // status leaves the current destination unchanged. Each branch skips navigating when
            // the user is already on the target page, which avoids pushing a duplicate
            // destination.
            when (self.initStatus) {
                0 -> {
                    if (fromPage != "registrationPage") {
                        findNavController(R.id.nav_host_fragment).navigate(
                            NavGraphDirections.actionToRegistration("unknown", fromPage))
                    }
                }
                in 2..9, 20, 10 -> {
                    if (fromPage != "homePage") {
                        findNavController(R.id.nav_host_fragment).navigate(
                            NavGraphDirections.actionToHome("unityPage"))
                    }
                }
            }
            chatViewModel?.refreshUserSimpleInfo(mutableListOf(self.uid))
            PushHelper.rid?.let {
                // The push registration id is sent to the server only if the push SDK has already
                // produced one.
                mainViewModel?.registerPushId("umeng", it)
            }
            // The user object is serialized to JSON both as a static field Unity can read and as
            // bytes passed through the Unity callback interface.
            NativeInterface.selfInfo = Gson().toJson(self)
            Logger.debug("调试selfInfo ---- : ${NativeInterface.selfInfo}")

            // 把用户信息传递给Unity
            NativeInterface.selfInfo = Gson().toJson(self)
            NativeInterface.unityInterface
                ?.selfInfoChanged(UnityDataBean(StringBytes.toBytes(Gson().toJson(self))))
            Logger.debug("MainActivity ok ChatUtils.connect()")//连接融云Im

            chatViewModel?.connect()
            // The flag records whether the activity's launch intent came from an IM push, and only
            // then is that push routed to a room or conversation.
            setFromRongIMPush(chatViewModel.isFromRongIMPush(intent))
            if (getFromRongIMPush() == true) {
                startRongIMPush(intent)
            }
            // Failures fetching the speech token are swallowed so that user setup still completes.
            try {
                SpeechManager.getSpeechTranscriberToken()
            } catch (e: Exception) {}
        } ?: kotlin.run {
            val currentDestination = findNavController(R.id.nav_host_fragment).currentDestination
            val navOption = when(currentDestination?.id) {
                R.id.homeFragment, R.id.settingFragment -> {
                    if (this.self == null) {
                      NavOptions.Builder().setEnterAnim(R.anim.nav_fade_in)
                            .setExitAnim(R.anim.nav_hold_position)
                            .setPopEnterAnim(R.anim.nav_hold_position)
                            .setPopExitAnim(R.anim.nav_fade_out).build()
                    } else null
                }
                else -> null
            }
            // The current destination's label is passed to the login page as its source, together
            // with the reset-avatar request. The flag is then cleared so that the request is
            // passed on only once.
            findNavController(R.id.nav_host_fragment).navigate(
                NavGraphDirections.actionToLogin(
                    findNavController(R.id.nav_host_fragment).currentDestination?.label.toString(),
                    resetAvatarRequested), navOption)
            resetAvatarRequested = false
        }
    }

    private var fromRongIMPush: Boolean? = false

    /**
     * Goes from the nav host to its current child fragment and switches tabs only when that child
     * is a HomeFragment; otherwise the call does nothing.
     */
    fun navigateHomeTab(pos: Int) {
       supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment.let {
            if (it is HomeFragment) {
                it.selectPage(pos)
            }
        }
    }

    /**
     * Set by the resetAvatar deep link and consumed by the next login navigation in initUser.
     */
    private var resetAvatarRequested = false

    /**
     * The image callback fires for any result whose data has a URI, whatever the request code. A
     * null handled image is passed on as an empty string.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (imageCallback != null && data != null) {
            data.data?.let { uri ->
                imageCallback?.selected(
                    ImagePicker.handleImage(
                        this@MainActivity,
                        uri
                    ) ?: ""
                )
            }
        }
        // Request 200 with result 500 carries a deep link in the returned intent, and
        // handleDeepLink routes it.
        if (requestCode == 200 && resultCode == 500 && data != null) {
            handleDeepLink(data)
        }
        // Request 173 with result 174 carries an INTENT_FLAG_ACTION code. A missing extra reads as
        // 0 and is handled only if some action has that code.
        if (resultCode == 174 && requestCode == 173 && data != null) {
            val action = data.getIntExtra("INTENT_FLAG_ACTION", 0)
            when (action) {
                // onActivityResult runs before onResume, so whenResumed suspends the popup until
                // the activity is resumed and can show it.
                ActivityResultAction.ACTION_TO_UPDATE.code -> lifecycleScope.launch(RequestParams(0, "", false)) {
                    this@MainActivity.whenResumed {
                        showUpdatePopIfNeeded()
                    }
                }
                ActivityResultAction.ACTION_TO_TASK.code -> {
                    // The openTaskCenter flag is cleared before switching to the task tab (index
                    // 2).
                    PatiApplication.openTaskCenter = false
                    navigateHomeTab(2)
                }
                //盲盒页面
                ActivityResultAction.ACTION_TO_SURPRISE_BOX.code -> {
                    navigateHomeTab(1)
                }
                ActivityResultAction.ACTION_TO_TIME_SWITCH_ROOM.code -> {

                }

                // 开派对
                ActivityResultAction.ACTION_TO_CREATE_ROOM.code -> startActivity(Intent(this@MainActivity, CreateChatRoomActivity::class.java).putExtras(
                    bundleOf(
                        "fromUnity" to true
                    )
                ))

                // 退出派对
                ActivityResultAction.ACTION_TO_QUIT_PARTY.code -> lifecycleScope.launch(RequestParams(0, "", false)) {
                    this@MainActivity.whenResumed {
                        triggerQuitBox()
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Only after a quit-party ad closes is the next quit-party ad loaded, so triggerQuitBox has
     * one ready for the next box.
     */
    override fun onAdClose(entrance: TaskType) {
        if (entrance == TaskType.QUIT_PARTY) {
            TaskRepository.loadAd(TaskType.QUIT_PARTY)
        }
    }

    /**
     * requestWindowFeature must run before super.onCreate sets up the content, or the window
     * rejects the feature request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window?.setFormat(PixelFormat.TRANSPARENT)
        // The main screen's session starts clean, and LogoutHelper watches for an expired login from here on.
        LogoutHelper.clear()
        TaskRepository.startPollingTaskCountdowns(this)
    }

    /**
     * The Unity view is detached from this activity's view tree and paused before the IM
     * disconnect and other teardown. The player is released only after super.onDestroy.
     */
    override fun onDestroy() {
        PatiApplication.unityPlayer?.let { unityView ->
            (unityView.parent as? ViewGroup)?.removeView(unityView)
        }
        PatiApplication.unityPlayer?.pause()
        PatiApplication.unityPlayer?.windowFocusChanged(false)
        RongIMClient.getInstance().disconnect()
        stopPreloadService()
        LogoutHelper.clear()
        TaskRepository.removeTaskOnlineTimingPopup(this)
        TaskRepository.stopPollingTaskCountdowns()
        // Removes the exact observer instance registered with observeForever in initBinding;
        // without this the LiveData would keep a reference to the destroyed activity.
        NetworkStatusReceiver.statusLiveData.removeObserver(networkStatusObserver)
        super.onDestroy()
        PatiApplication.releaseUnityPlayer()
    }

    /**
     * Also called from loadConfigAndPreload with the launch intent, so the launch intent and later
     * intents share one routing path.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (patiSchemeMatched(intent)) {
            // A "pati" link first needs the external-jump permissions, and the result is observed
            // on the main thread before any navigation happens.
            addDisposable(secondPermission(AppSettings.getExternalJumpPermissions(), true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onExternalJumpGranted(intent)
                }, {
                    onExternalJumpDenied(it)
                }))
        } else {
            val action = intent?.data?.scheme
            // For the "unityTo" scheme only the exact task URL acts, by switching to tab 2; any
            // other unityTo URL is ignored.
            if ("unityTo" == action) {
                val url = intent?.data?.toString()
                if ("unityTo://unityToTask" == url) {
                    navigateHomeTab(2)
                }
            } else {
                // 处理推送的跳转
                intent?.let {
                    dealPushResponse(intent)
                }
            }
        }
    }

    /**
     * The Unity player is paused here only when preloading is enabled; onResume mirrors this
     * condition.
     */
    override fun onPause() {
        super.onPause()
        if (NativeInterface.preload) {
            PatiApplication.unityPlayer?.pause()
            PatiApplication.unityPlayer?.windowFocusChanged(false)
        }
    }

    /**
     * Kept in a field rather than as a lambda at the call site so that onDestroy can remove the
     * very observer that was added.
     */
    private var networkStatusObserver: Observer<NetworkStatusReceiver.NetworkStatus> = Observer { onNetworkStatusChanged(it) }

    /**
     * Runs at construction, before onCreate. The subscription bodies touch binding only when an
     * event arrives, and launchWhenCreated waits for the CREATED state.
     */
    init {
        // 键盘高度变化时调整根布局底部边距
        addDisposable(EventBus.toObservable(KeyboardHeightEvent::class.java)
            .subscribe({
                (binding.rootView.layoutParams as FrameLayout.LayoutParams).bottomMargin = it.height
                // The root view's bottom margin is set to the keyboard height, and requestLayout
                // applies the new margin.
                binding.rootView.requestLayout()
            },{
            }))
        //升级
        addDisposable(EventBus.toObservable(ConfigRefreshEvent::class.java)
            .subscribe({
                // Update checks run only when the app is in the foreground, so background config
                // refreshes never show update UI.
                if (PermissionUtils.isAppForeground(this@MainActivity)) {
                    lifecycleScope.launch(RequestParams(0, "", false)) {
                        val appVersion = homeViewModel.loadSysConfig()?.appUpdateInfo
                        appVersion?.let {
                            AppUpdateManager.checkUpdate(this@MainActivity, appVersion)
                        }
                    }
                }
            },{

            }))

        lifecycleScope.launchWhenCreated {
           // The image directory is resolved once and kept in preferences; later launches reuse
           // the stored value.
           if (AppPreferences.imageDir.isNullOrEmpty()) {
                AppPreferences.imageDir = ImageLoader.getImageDir(this@MainActivity)
            }
            mainViewModel.appStart()
        }

        addDisposable(EventBus.toObservable(LoginExpiredEvent::class.java).subscribe({
            lifecycleScope.launch(RequestParams(0, "", false)) {
                // A dialog that is already showing blocks a second one, so repeated expiry events
                // do not stack dialogs.
                if (loginDialog == null) {
                    loginDialog = AlertDialogBuilder(this@MainActivity)
                        .setMessage(getString(R.string.login_again)).setPositiveButton(
                            resources.getString(R.string.ok), DismissLoginListener(this@MainActivity))
                    loginDialog?.show()
                }
            }
        }, {

        }))
    }

    /**
     * Clearing loginDialog on OK lets a later LoginExpiredEvent show the dialog again.
     */
    inner class DismissLoginListener(private val activity: MainActivity): DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.loginDialog = null
        }
    }

    private var loginDialog: AlertDialogBuilder? = null

    private var pendingPermissionFlag = false

    /**
     * Defaults to "desktop" and is overwritten by the "/push", "/share" and "/appstore"
     * external-jump paths.
     */
    private var launchFrom = "desktop"

    override fun onResume() {
        super.onResume()
        // Exposure tracking is refreshed on every resume against the root view.
        ExposureTracker.track(this, binding.rootView)
        lifecycleScope.launch(RequestParams(0, "", false)) {
            if (NativeInterface.preload) {
                PatiApplication.unityPlayer?.windowFocusChanged(true)
                PatiApplication.unityPlayer?.resume()
            }
        }
    }

    override fun loadCompleted(entrance: TaskType) {}

    override fun playCompleted(entrance: TaskType) {}

    override fun playFail(entrance: TaskType) {}

    override fun loadFail(entrance: TaskType) {}

    /**
     * Only quit-party rewards are handled. A null result from the server is shown as a network
     * error toast.
     */
    override fun onRewardVerify(rewardVerify: Boolean, entrance: TaskType) {
        lifecycleScope.launch(RequestParams(0, "", false)) {
            if (entrance != TaskType.QUIT_PARTY) {
                return@launch
            }
            val video = TaskRepository.fetchQuitPartyVideo(entrance.code)
            if (video == null) {
                ToastUtils.show(R.string.network_error)
            } else {
                AppPreferences.getSysConfig()?.quitBoxConf?.let {
                    // Example: boxNum 3 and todayBoxNum 3 clear today's box indexes. quitBoxDay is
                    // not reset, so triggerQuitBox offers no more boxes until the day changes.
                    if (it.boxNum <= video.todayBoxNum) {
                        // 今日宝箱已领完
                        AppPreferences.quitBoxIndexes = ArrayList()
                    }
                }
                if (video.success) {
                    // The award popup appears only when the server marks the video reward as
                    // successful.
                    AwardPop(this@MainActivity, lifecycle, video.transferToSurpriseBox(), 1).showPopup()
                }
            }
        }
    }

    /**
     * 先启动预加载服务，再拉取系统配置：保存登录/启动背景图、检查热修复补丁，并处理外部跳转。
     */
    private fun loadConfigAndPreload() {
        // The service is started first, but it runs only after the 5 second delay in
        // startPreloadService, which by then overlaps the config request.
        startPreloadService()
        lifecycleScope.launch(RequestParams(0, "", false)) {
            val config = homeViewModel.loadSysConfig()
            if (config != null) {
                // Image caching runs as a child job on IO and is not awaited, so the patch check
                // and intent handling go ahead without it.
                async(Dispatchers.IO) {
                    config.saveLoginBg(PatiApplication.application)
                    config.saveSplashBg(PatiApplication.application)
                }
                if (config.hotFix) {
                    SophixManager.getInstance().queryAndLoadNewPatch()
                }
                // The launch intent is replayed through onNewIntent only when update info exists
                // and the update is not forced. A null config or null update info leaves it
                // unhandled here.
                config.appUpdateInfo?.let {
                    if (!AppUpdateManager.isForceUpdate(it)) {
                        onNewIntent(intent)
                    }
                }
            }
        }
    }

    /**
     * An empty URL clears the stored path. Otherwise the image is fetched only when its hashed
     * file does not yet exist. When the splash and login images are the same, the one path is
     * stored for both.
     */
    private fun SysConfig.saveLoginBg(context: Context) {
        val loginBg = loginBg
        if (loginBg.isNullOrEmpty()) {
            AppPreferences.loginBgPath = null
        } else {
            val path = getImagePath(context, loginBg)
            // A null path means external storage is unavailable, and then nothing is downloaded or
            // stored. The stored path is written right after the download call, whatever its
            // outcome.
            if (path != null && !File(path).exists()) {
                ImageDownloader.download(context, loginBg, path)
                AppPreferences.loginBgPath = path
                if (splashEqualsLogin()) {
                    AppPreferences.splashBgPath = path
                }
            }
        }
    }

    /**
     * Mirrors saveLoginBg for the splash image, also writing the login path when the two images
     * are the same.
     */
    private fun SysConfig.saveSplashBg(context: Context) {
        val splashBg = splashBg
        if (splashBg.isNullOrEmpty()) {
            AppPreferences.splashBgPath = null
        } else {
            val path = getImagePath(context, splashBg)
            if (path != null && !File(path).exists()) {
                ImageDownloader.download(context, splashBg, path)
                AppPreferences.splashBgPath = path
                if (splashEqualsLogin()) {
                    AppPreferences.loginBgPath = path
                }
            }
        }
    }

    /**
     * The file name is the hash of the URL plus ".png", so the same URL always maps to the same
     * file and the existence check can skip a second download.
     */
    private fun getImagePath(context: Context, url: String): String? {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.let {
            it.absolutePath + "/" + HashUtil.hash(url) + ".png"
        }
    }

    // 延迟 5 秒后启动预加载服务
    private fun startPreloadService() {
        // The 5 second delay suspends without blocking. On Android O and later a background app
        // may not start a plain service, so startForegroundService is used there.
        lifecycleScope.launch(RequestParams(0, "", false)) {
            withContext(Dispatchers.IO) {
                delay(5000L)
            }
            val intent = Intent(this@MainActivity, PreloadService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        }
    }

    private fun stopPreloadService() {
        stopService(Intent(this, PreloadService::class.java))
    }

    /**
     * A room id other than -1 joins that chat room. Otherwise the intent is read as an IM
     * conversation push, and a null option or null target id ends the routing.
     */
    private fun startRongIMPush(intent: Intent) {
        val targetId = PushRouter.getRoomId(intent)
        if (targetId != -1L) {
            AppSettings.openWishingRoom = false
            queryAndJoinChatRoom(binding.rootView, targetId, PageType.PAGE_PUSH, UpdatePopWindow.PopSource.OTHER, true)
        } else {
            val option = PushRouter.getRongIMPushOption(intent)
            option ?: return
            option.targetId?.let {
                dispatchRongIMConversation(it, option.conversationType)
            }
        }
    }

    private fun handleDeepLink(intent: Intent?) {
        val uri = intent?.data ?: return
        val link = uri.toString()
        // The prefix check ignores case, but the resetAvatar check further down needs an exact
        // match. Each known path switches a tab or starts the reward flow, then returns.
        if (link.startsWith("appscheme://deeplink.example", true)
            || link.startsWith("pati://deeplink.example", true)) {
            val path = intent.data?.path
            val typeId = intent.data?.getQueryParameter("type")
            when (path) {
                "/surpriseBox" -> {
                    navigateHomeTab(1)
                    return
                }
                "/task" -> {
                    navigateHomeTab(2)
                    return
                }
                "/homePage" -> {
                    navigateHomeTab(0)
                    return
                }
                "/changeClothes" -> {
                    // The "type" query parameter is passed as the extra for the full-screen reward
                    // flow; it may be null.
                    RewardVideoLauncher.startFullScreenReward(binding.rootView, 9, 1005,
                        extra = typeId, entrance = PageType.PAGE_H5_INSIDE, from = "H5")
                    return
                }
            }
            if (link == "pati://deeplink.example/resetAvatar") {
                // Refreshing the user leads back to initUser, which reads the flag.
                resetAvatarRequested = true
                UserManager.refresh()
            }
        }
    }

    private fun startExternalJump(intent: Intent?) {
        when(intent?.data?.path) {
            "/setting" -> {

            }

            "/chatRoom" -> {
                // Only initStatus 20 or 2..9 may join a shared room; status 10 reaches home in
                // initUser but is excluded here.
                if (UserManager.getSelf().initStatus == 20 || UserManager.getSelf().initStatus in 2..9) {
                    intent?.data?.getQueryParameter("roomId")?.toLongOrNull()?.let {
                        queryAndJoinChatRoom(binding.rootView, it, PageType.PAGE_H5_EXTERNAL, UpdatePopWindow.PopSource.SHARE)
                    }
                    //执行完清空
                    intent?.data = null
                }
            }

            "/surpriseBox" -> {
                navigateHomeTab(1)
            }

            "/unityUser" -> {
                // A missing or non-numeric uid falls back to the current user's id.
                val uid = intent?.data?.getQueryParameter("uid")?.toLongOrNull() ?: UserManager.getUserId()
                RewardVideoLauncher.startFullScreenReward(binding.rootView, 4, 1005, uid,
                    entrance = PageType.PAGE_PUSH, from = "mainActivity", fromOutside = true)
            }

            "/push" -> {
                launchFrom = "push"
            }

            "/task" -> {
                navigateHomeTab(2)
            }

            "/homePage" -> {
                navigateHomeTab(0)
            }

            "/share" -> {
                launchFrom = "share"
            }

            "/webView" -> {
                intent?.data?.getQueryParameter("url")?.let {
                    WebViewLauncher.open(this, it)
                }
            }

            "/appstore" -> {
                launchFrom = "appstore"
            }
        }
    }

    /**
     * Only the intent extras are read; if no extras are present, nothing happens.
     */
    private fun dealPushResponse(intent: Intent?) {
        val pushData =  intent?.getExtras()?.let {
            PushDelegate.getPushDataMap(it)
        }
        pushData?.let {
            PushJumpAction.jumpTo(this, it)
        }
    }

    /**
     * Group conversations open ChatActivity with conversation_type 1. Private conversations go to
     * a dedicated activity for certain target ids, or to ChatActivity for any other id. Every
     * opened screen gets the numeric target id and "push" as its source.
     */
    private fun dispatchRongIMConversation(targetId: String, conversationType: String?) {
        val uidPair = "conversation_uid" to targetId.toLong()
        val fromPair = "fromPage" to "push"
        val pageType: String
        if (conversationType.equals(Conversation.ConversationType.GROUP.value.toString(), true)) {
            startActivity(Intent(this, ChatActivity::class.java).putExtras(
                bundleOf(uidPair, fromPair, "conversation_type" to 1)))
            pageType = PAGE_GROUP_CHAT
        } else {
            // A null conversationType matches neither GROUP nor PRIVATE, because nullable equals
            // is true only when both sides are null. That case, like any other unknown type, is
            // logged and returns without tracking.
            if (!conversationType.equals(Conversation.ConversationType.PRIVATE.value.toString(), true)) {
                Logger.debug("无法识别的推送数据")
                return
            }
            pageType = when (targetId) {
                // 匿名好友
                "938" -> {
                    startActivity(Intent(this, AnonymousFriendActivity::class.java).putExtras(
                        bundleOf(uidPair, fromPair)))
                    PAGE_ANONYMOUS
                }
                "1" -> {
                    startActivity(Intent(this, LiveStartListActivity::class.java).putExtras(
                        bundleOf(uidPair, fromPair)))
                    PAGE_LIVE_START
                }
                // 许愿池推送
                "2682794" -> {
                    startActivity(Intent(this, WishingWellAwardActivity::class.java).putExtras(
                        bundleOf(uidPair, fromPair)))
                    PAGE_WISHING_WELL
                }
                else -> {
                    startActivity(Intent(this, ChatActivity::class.java).putExtras(
                        bundleOf(uidPair, fromPair)))
                    PAGE_CHAT
                }
            }
        }
        // The click is tracked only after a screen has been opened, and the page type reflects the
        // branch that was taken.
        onRongIMPush(pageType, conversationType)
    }

    private fun onRongIMPush(type: String, conversationType: String?) {
        // Any type other than private is labeled as a group chat, but only group and private reach
        // this call.
        val fromType = if (conversationType.equals(Conversation.ConversationType.PRIVATE.value.toString(), true)) {
            "私聊"
        } else "群聊"
        EventTracker.trackEvent("rongyunPush", "PushClick", mutableMapOf("type" to type, "value" to fromType))
    }

    private fun showUpdatePopIfNeeded() {
        // The popup shows only when a previous check stored a result that requires an upgrade.
        mainViewModel.upgradeCheckBean?.let {
            if (it.needUpgrade) {
                UpdatePopWindow(lifecycle, binding.rootView, mainViewModel, it,
                    UpdatePopWindow.PopSource.OTHER).show()
            }
        }
    }

    /**
     * Holds the flag set by initUser after it checks the launch intent; it is null or false when
     * the launch was not an IM push.
     */
    fun getFromRongIMPush() = fromRongIMPush

    fun setFromRongIMPush(fromRongIMPush: Boolean?) {
        this.fromRongIMPush = fromRongIMPush
    }

    /**
     * 每天按配置随机生成退出派对时弹出宝箱的次序，退出次数命中时弹出视频宝箱弹窗。
     */
    private fun triggerQuitBox() {
        val config = AppPreferences.getSysConfig() ?: return
        val quitBoxConf = config.quitBoxConf
        if (quitBoxConf != null && quitBoxConf.randomNum > 0 && quitBoxConf.boxNum > 0) {
            // A new day, measured by day of year, draws fresh box indexes and resets the exit
            // counter to 0.
            if (AppPreferences.quitBoxDay != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
                val boxIndexes = ArrayList<Int>()
                val candidates = ArrayList<Int>()
                for (i in 1..quitBoxConf.randomNum) {
                    candidates.add(i)
                }
                // Example: randomNum 5 and boxNum 2 pick two distinct numbers from 1..5, such as
                // [4, 1], so the 1st and 4th exits of the day offer a box. If boxNum exceeds
                // randomNum, the candidates run out and only randomNum indexes are drawn.
                for (i in 1..quitBoxConf.boxNum) {
                    if (candidates.isNotEmpty()) {
                        val value = candidates[Random().nextInt(candidates.size)]
                        boxIndexes.add(value)
                        candidates.remove(value)
                    }
                }
                AppPreferences.quitBoxIndexes = boxIndexes
                AppPreferences.quitBoxDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                AppPreferences.quitCount = 0
            }
            // The counter rises on every exit while a valid config exists, including exits that
            // match no index.
            AppPreferences.quitCount = AppPreferences.quitCount + 1
            if (AppPreferences.quitBoxIndexes.contains(AppPreferences.quitCount)) {
                // Confirming the popup shows the quit-party reward ad; the reward is then handled
                // in onRewardVerify.
                VideoBoxPop(lifecycle, binding.rootView, TaskType.QUIT_PARTY) {
                    TaskRepository.showRewardAd(this@MainActivity, TaskType.QUIT_PARTY)
                }.show()
            }
        }
    }
}
