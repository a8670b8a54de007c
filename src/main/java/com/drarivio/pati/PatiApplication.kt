/*
 * Sets up a Hilt app by picking its start-up work from the process name. In the com.drarivio.qmpd
 * process, it also listens for activity lifecycle events and incoming RongIM messages. The
 * lifecycle callbacks keep a weak reference to the resumed activity, post an AppForegroundEvent
 * when the app comes back from the background, and preload a Unity player as a 1×1 view inside
 * MainActivity's content view. When the preload reports back through initFinish, the player is
 * paused and detached unless UnityPlayerActivity is on top. A destroyed UnityPlayerActivity opens
 * MyTaskActivity while taskPending is set. The companion object holds the state these paths share:
 * the coroutine scope, the instance, the Unity player and the flags.
 */
package com.drarivio.pati

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.drarivio.pati.base.BaseActivity
import com.drarivio.pati.setting.AppSettings
import com.drarivio.pati.ui.MainActivity
import com.drarivio.pati.ui.chat.utils.ImpressionMessage
import com.drarivio.pati.ui.chat.utils.MessageNotifyStatusMessage
import com.drarivio.pati.ui.chat.utils.SharePartyMessage
import com.drarivio.pati.ui.home.task.MyTaskActivity
import com.drarivio.pati.ui.unity.UnityPlayerActivity
import com.drarivio.pati.ui.window.FollowMessageManager
import com.drarivio.unitylib.NativeInterface
import com.unity3d.player.UnityPlayer
import common.lib.base.BaseApplication
import common.lib.base.ui.unity.UnityPreloadHelper
import common.core.analytics.PageTracker
import app.core.common.sdk.setup.AppInitializer
import com.drarivio.pati.account.UserManager
import common.lib.base.event.AppForegroundEvent
import com.drarivio.pati.event.ChatMessageEvent
import com.drarivio.pati.event.EventBus
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.coroutine.RequestParams
import app.common.core.helper.PermissionUtils
import common.lib.base.util.RongCallbacks
import dagger.hilt.android.HiltAndroidApp
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.GroupNotificationMessage
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Acts as its own lifecycle callback, message listener and Unity preload delegate. The first two
 * are registered only in the com.drarivio.qmpd process, and the delegate only when a preload
 * starts.
 */
@HiltAndroidApp
class PatiApplication:
    Hilt_PatiApplication(),
    Application.ActivityLifecycleCallbacks,
    RongIMClient.OnReceiveMessageListener,
    NativeInterface.PreloadDelegate{
    //按进程初始化
    private fun initForProcess(processName: String){
        // Only the process with exactly this name registers the lifecycle and message listeners
        // and the three custom message types here.
        if (processName == "com.drarivio.qmpd") {
            registerActivityLifecycleCallbacks(this)
            RongIMClient.setOnReceiveMessageListener(this)
            listOf(SharePartyMessage::class.java, ImpressionMessage::class.java, MessageNotifyStatusMessage::class.java).forEach { RongIMClient.registerMessageType(it) }
            // The refresh runs on the shared scope, so start-up goes on without waiting for it.
            scope.launch {
                UserManager.refresh()
            }
        }
        // Every process runs init and initDeferred, with initMainProcess between them only for the
        // com.drarivio.qmpd process.
        AppInitializer.init(this)
        if (processName == "com.drarivio.qmpd") AppInitializer.initMainProcess(this)
        // Since Android 9, processes may not share one WebView data directory, so the webView
        // process gets its own suffix. This must happen before any WebView is created in that
        // process.
        if (processName == "com.drarivio.qmpd:webView" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix(processName)
        }
        AppInitializer.initDeferred()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    companion object {

        /**
         * With a SupervisorJob, a failed child coroutine fails alone without cancelling the scope
         * or its other children. Nothing here cancels the scope, so it lasts as long as the
         * process.
         */
        private val job = SupervisorJob()
        val scope = CoroutineScope(Dispatchers.Default + job + RequestParams(-1))

        /**
         * Assigned in onCreate; reading application or calling restartApp before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var sInstance: PatiApplication
        val application: PatiApplication
            get() = sInstance
        /** Set when the task center is to be opened; MainActivity clears it once it shows the tab. */
        var openTaskCenter = false
        /** The activity in front, for the calls below that act on the current screen. */
        private var resumedActivity: WeakReference<Activity>? = null
        var unityPlayer: UnityPlayer? = null
        /**
         * While true, a destroyed UnityPlayerActivity opens MyTaskActivity unless MainActivity is
         * on top. The redirect clears it.
         */
        var taskPending = false

        /**
         * Set in onActivityStopped, read and cleared in onActivityStarted.
         */
        private var wasInBackground = false // 标识应用是否在后台

        /**
         * After the user turned down the permission alert of an external jump, the permissions
         * that the jump needs are checked once more from the screen in front: those still missing
         * are asked for again (without the external alert, so this does not repeat).
         */
        fun recheckPermissions() {
            (resumedActivity?.get() as? BaseActivity)?.let { activity ->
                activity.addDisposable(
                    activity.secondPermission(AppSettings.getExternalJumpPermissions())
                        .subscribe({}, { Timber.d("recheckPermissions: ${it.message}") })
                )
            }
        }

        /** Quits the preloaded Unity player on the main thread and drops the reference. */
        fun releaseUnityPlayer() {
            // Runs on the caller's thread; unlike scheduleExitCheck, nothing here switches to
            // Main.
            unityPlayer?.quit()
            unityPlayer = null
        }

        /** Starts the launcher screen in a fresh task, then ends this process with [status]. */
        fun restartApp(status: Int = 0) {
            // If there is no launch intent, no screen starts, but the process still exits.
            val app = sInstance
            app.packageManager.getLaunchIntentForPackage(app.packageName)?.let {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                app.startActivity(it)
            }
            exitProcess(status)
        }

        /**
         * Shares its name with kotlin.system.exitProcess, hence the qualified call below. It
         * returns at once, and the process ends about 100 ms later on a Default thread, after
         * startActivity in restartApp has returned.
         */
        fun exitProcess(status: Int = 0) {
            scope.launch {
                delay(100)
                kotlin.system.exitProcess(status)
            }
        }

        /**
         * After 2 s, it only logs if the app is in front again. Otherwise it quits the Unity
         * player on Main and drops the reference, but leaves the process running.
         */
        fun scheduleExitCheck() {
            scope.launch {
                delay(2000)
                if(PermissionUtils.isAppForeground(application)){
                    Log.d("text_tg_robin", "重新启动")
                }else{
                    Log.d("text_tg_robin", "直接退出")
                    withContext(Dispatchers.Main){
                        unityPlayer?.quit()
                    }
                    unityPlayer=null
                }
            }
        }
    }

    override fun onCreate() {
        // Taken before super.onCreate, so the time PageTracker receives on each resume includes
        // whatever super.onCreate does.
        applicationStartTime=System.currentTimeMillis()
        super.onCreate()
        sInstance=this
        // Companion state lives as long as the process, so the player reference is cleared on each
        // start.
        unityPlayer=null
        // Falls back to packageName; the process-specific work then runs only if that equals one
        // of the literal names.
        val processName=PermissionUtils.getProcessName(this) ?: packageName
        // 渠道为 baidu_se 时初始化
        if("taptap" == "baidu_se"){
            if(processName == "com.drarivio.qmpd"){
                AppInitializer.initBaidu(this@PatiApplication)
            }
        }
        initForProcess(processName)
        AppPreferences.setTime(0L)
    }

    var applicationStartTime: Long = 0

    //组件执行
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    /**
     * Example: pressing Home stops the last activity while the app is out of the foreground, so
     * wasInBackground becomes true. The next start that finds the app in front posts one
     * AppForegroundEvent and clears the flag, so moving between screens posts nothing.
     */
    override fun onActivityStarted(activity: Activity) {
        // 检测是否从后台进入前台
        if (wasInBackground && PermissionUtils.isAppForeground(this)) {
            wasInBackground = false
            EventBus.post(AppForegroundEvent())
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Weak, so the companion does not keep a finished activity alive. recheckPermissions does
        // nothing once the activity is gone or is not a BaseActivity.
        resumedActivity = WeakReference(activity)
        // Called on every resume, but preloadUnityPlayer acts only for MainActivity while
        // NativeInterface.preload is set.
        preloadUnityPlayer(activity)
        PageTracker.track(activity,applicationStartTime)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        wasInBackground = !PermissionUtils.isAppForeground(this) // 若进入后台，更新标识
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        //其他unity页面销毁等待唤醒
        if (activity is UnityPlayerActivity) {
            redirectToTaskActivity(activity)
        }
    }

    /**
     * The content view of the MainActivity hosting the preloaded player. initFinish removes the
     * player from it, or skips that once the view has been collected.
     */
    private var contentViewRef: WeakReference<ViewGroup>? =null
    //预加载Unity
    private fun preloadUnityPlayer(activity: Activity?) {
        try {
            if (activity != null) {
                if (NativeInterface.preload && activity is MainActivity){
                    Timber.tag("text_tg_robin").d("UnityPlayer pre load start "+activity.localClassName)
                    contentViewRef=WeakReference(activity.findViewById(android.R.id.content))
                    // Becoming the delegate before initUnityPlayer lets the later initFinish call
                    // reach this object.
                    NativeInterface.preloadDelegate=this
                    UnityPreloadHelper.initUnityPlayer(application)
                    // At 1×1 pixels, the player sits in the view tree without taking visible
                    // space. Any exception during preload is logged and swallowed, so the resume
                    // goes on.
                    contentViewRef?.get()?.addView(unityPlayer,ViewGroup.LayoutParams(1,1))
                }
            }
        }
        catch (e: Exception){
            Timber.tag("text_tg_robin").d("UnityPlayer pre load fail :${e.message}")
        }
    }

    private fun redirectToTaskActivity(activity: Activity) {
        if(activity !is UnityPlayerActivity)return
        if(taskPending){
            val fa = activity!!.getSystemService(ACTIVITY_SERVICE) as ActivityManager

            // Below Android 6, the top activity comes from getRunningTasks(1). From Android 6 on,
            // it comes from the first app task, because RecentTaskInfo.topActivity exists only
            // from API 23.
            val topActivity =
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
                    //5.1
                    val runningTasks = fa.getRunningTasks(1)
                    if (runningTasks.isNotEmpty()) {
                        runningTasks[0].topActivity
                    }else{
                        null
                    }
                }else{
                    val appTasks = fa.appTasks
                    if (!appTasks.isNullOrEmpty()) {
                        appTasks[0].taskInfo.topActivity
                    }else{
                        null
                    }
                }
            // Elvis binds tighter than !=, so a null top activity compares as an empty string and
            // counts as not MainActivity. With MainActivity on top, nothing happens and
            // taskPending stays set.
            if(topActivity?.className ?: "" != MainActivity::class.java.canonicalName){
                // Cleared before starting the screen, so a later destroyed UnityPlayerActivity
                // does not open it again.
                taskPending = false
                val intent = Intent(activity, MyTaskActivity::class.java)
                    .putExtras(bundleOf())
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Each non-null message is handled on the shared scope, so this listener returns false at once
     * without waiting.
     */
    override fun onReceived(message: Message?, left: Int): Boolean {
        if (message != null) {
            scope.launch {
                (message.content as? GroupNotificationMessage)?.let { groupNotification ->
                    withContext(Dispatchers.IO) {
                        val operation = groupNotification.operation
                        // Upper-casing with the default locale makes quit, Quit and QUIT all
                        // match.
                        when (operation.uppercase(Locale.getDefault())) {
                            "QUIT" -> {
                                // Suspends until the delete callback resumes it, so the calls
                                // below wait for the deletion.
                                suspendCancellableCoroutine<Boolean> { suc ->
                                    RongIMClient.getInstance()
                                        .deleteMessages(intArrayOf(message.messageId), RongCallbacks.ResultCallback<Boolean>(suc))
                                }
                            }
                            else -> {}
                        }
                    }
                }
                // Every message, including a deleted QUIT notice, reaches FollowMessageManager
                // first and EventBus second.
                FollowMessageManager.addMessage(message)
                EventBus.post(ChatMessageEvent(message))
            }
        }
        return false
    }

    //通知unity预加载结束
    override fun initFinish() {
        Timber.tag("text_tg_robin").d("UnityPlayer pre load initFinish")

        //顶部不是UnityPlayerActivity则remove unity
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager

        val topActivity =
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
                //5.1
                val runningTasks = am.getRunningTasks(1)
                if (runningTasks.isNotEmpty()) {
                    runningTasks[0].topActivity
                }else{
                    null
                }
            }else{
                val appTasks = am.appTasks
                if (!appTasks.isNullOrEmpty()) {
                    appTasks[0].taskInfo.topActivity
                }else{
                    null
                }
            }

        // A null top activity counts as not UnityPlayerActivity, so the player gets detached.
        if(topActivity?.className ?: "" != UnityPlayerActivity::class.java.canonicalName){
            Timber.tag("text_tg_robin").i("UnityPlayer pre-load is completed，remove unityPlayer")
            scope.launch {
                // On Main, the player is paused, told it lost focus and removed from the content
                // view. It stays referenced in unityPlayer and is not quit.
                withContext(Dispatchers.Main){
                    unityPlayer?.let {
                        it.pause()
                        it.windowFocusChanged(false)
                        contentViewRef?.get()?.removeView(it)
                    }
                }
            }
        }else{
            Timber.tag("text_tg_robin").d("UnityPlayer pre load UnityPlayerActivity is running top")
        }

    }
}
