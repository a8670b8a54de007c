/*
 * Hosts the shared Unity player view kept in PatiApplication.unityPlayer and answers Unity's
 * native calls for chat, payment, sharing, media picking, keyboard input, navigation and
 * analytics. Scene arguments come from the launching Intent and are handed to NativeInterface and
 * to Unity through InvokeUnityUtils.switchScene. They also decide fullscreen handling and chat
 * room parsing. Lifecycle callbacks pass pause, resume, stop, focus and configuration changes on
 * to the player. A WX payment moves through the walletViewModel LiveData and a local broadcast
 * receiver, with payCallback holding Unity's pending callback. Non-zero returnSource values set in
 * onActivityResult make onStart attach the player again and switch the scene after a delay.
 */
package com.drarivio.pati.ui.unity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseStatsActivity
import com.drarivio.pati.databinding.UnityActivityBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ChatRoomInfo
import com.drarivio.pati.model.MediaBean
import com.drarivio.pati.model.OrderInfo
import com.drarivio.pati.model.PayCkeckOrderBean
import com.drarivio.pati.model.ShareIconBean
import com.drarivio.pati.model.UnitySceneArgs
import com.drarivio.pati.ui.MainActivity
import com.drarivio.pati.ui.cameralibrary.CameraActivity
import com.drarivio.pati.ui.cameralibrary.JCameraView
import com.drarivio.pati.ui.chat.ChatActivity
import com.drarivio.pati.ui.chat.ConversationListActivity
import com.drarivio.pati.ui.setting.SettingActivity
import com.drarivio.pati.ui.share.CommonShareDialog
import com.drarivio.pati.ui.unity.chat.ChatMessageReceiveCallback
import com.drarivio.pati.ui.unity.chat.ChatMessageSendCallback
import com.drarivio.pati.ui.unity.chat.ChatRoomOperationCallback
import com.drarivio.pati.ui.unity.chat.ChatTotalUnreadCountCallBack
import com.drarivio.pati.ui.unity.chat.ChatUnreadCountChangedListener
import com.drarivio.pati.ui.unity.impression.FriendImpressionActivity
import com.drarivio.pati.ui.unity.pay.PayCallBack
import com.drarivio.pati.ui.unity.pay.RechargeDialog
import com.drarivio.pati.utils.NavigationBarTools
import com.drarivio.pati.view.WonderDialog
import com.drarivio.pati.viewmodel.UnityViewModel
import com.drarivio.unitylib.HideNavigationListener
import com.drarivio.unitylib.ImageSelectorCallback
import com.drarivio.unitylib.InputCallback
import com.drarivio.unitylib.MediaManager
import com.drarivio.unitylib.NativeInputKeyboard
import com.drarivio.unitylib.NativeInterface
import com.drarivio.unitylib.PermissionCallback
import com.drarivio.unitylib.UnityDataBean
import com.drarivio.unitylib.UnityStatsInterface
import com.drarivio.unitylib.utils.InvokeUnityUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.CommandMessage
import io.rong.message.TextMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import common.app.stats.ChannelMapper
import common.core.analytics.PageTracker
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.setting.AppSettings
import app.common.core.config.ActivityResultAction
import com.drarivio.pati.coroutine.RequestParams
import com.drarivio.pati.event.ChatMessageEvent
import com.drarivio.pati.event.EventBus
import com.drarivio.pati.common.EventTracker
import app.common.core.helper.PermissionUtils
import app.core.base.bean.ShareBean
import lib.shared.core.helper.RongUnreadRelay
import app.base.util.codec.StringBytes
import app.common.core.net.api.ApiClient
import com.drarivio.pati.net.error.ApiException
import com.drarivio.pati.ui.album.ImagePicker
import lib.shared.core.ui.selector.MediaPickerLauncher
import lib.shared.core.ui.unity.PlayerViewFinder
import common.lib.base.ui.unity.UnityPreloadHelper
import lib.shared.core.ui.unity.overlay.OverlayController
import base.app.core.feature.room.recharge.PopupController
import lib.shared.core.ui.unity.room.MediaSessionHelper
import app.common.core.ui.unity.music.PlayerPreferences
import common.app.core.util.FileCopier
import com.drarivio.pati.util.PermissionResult
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.util.UriPathResolver
import com.drarivio.pati.util.WindowUtils
import com.drarivio.pati.util.app.LogoutHelper
import com.drarivio.pati.dialog.AlertDialogBuilder
import lib.shared.pay.wechat.PayManager
import org.json.JSONObject
import timber.log.Timber
import java.io.File
import com.drarivio.pati.common.music.player.MusicPlayerController
import kotlinx.coroutines.withContext
import androidx.fragment.app.FragmentActivity

/**
 * Implements NativeInterface.Delegate and UnityStatsInterface.StatsDelegate so Unity can call into
 * it once initUnityPlayer registers the instance. The UMShareListener callbacks only reset
 * shareReady.
 */
class UnityPlayerActivity : BaseStatsActivity<UnityActivityBinding>(), NativeInterface.Delegate,
    UnityStatsInterface.StatsDelegate, UMShareListener {

    /**
     * Built lazily from this activity's viewModelStore and default factory, so it is created on
     * first use (photo queries, scanFile, startPhoto4App) and lives as long as the activity's
     * ViewModel scope.
     */
    private val unityViewModel: UnityViewModel by ViewModelLazy(
        UnityViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory })

    /**
     * The companion object is also an (Exception) -> Unit function, so it can be passed where an
     * error handler lambda is expected; invoking it only writes a fixed debug log line.
     */
    companion object ChatRoomFailureLogger : (Exception) -> Unit {
        private const val TAG = "UnityPlayerActivity"

        // Request codes for the image picker and the audio chooser, matched in onActivityResult;
        // the other request/result pairs handled there are written as literals.
        const val REQUEST_PICK_IMAGE = 1
        const val REQUEST_PICK_AUDIO = 2

        // Tag passed to PageTracker.onPageStart and onPageEnd, used only when the scene is 10003.
        private const val CHAT_ROOM_BACKGROUND_TAG = "chatRoomBackground"

        private const val SAVE_OK_TEXT = "成功保存至相册"
        private const val SAVE_FAIL_TEXT = "保存失败"

        // Passed to performHapticFeedback in feedBack. CONFIRM and VIDEO hold the same value, so
        // shutter, camera switch and video start/stop give the same haptic.
        private const val HAPTIC_FEEDBACK_CONFIRM = 22560
        private const val HAPTIC_FEEDBACK_SWITCH_MODE = 22509
        private const val HAPTIC_FEEDBACK_VIDEO = 22560

        // Ignores the exception it is given and only logs a fixed message.
        override fun invoke(it: Exception): Unit = Timber.d("chatRoom switch to obtain information failed")
    }

    /**
     * Set by Unity through setOnReceiveMessageListener. Until then it is null and chat events from
     * the init subscription are dropped rather than queued.
     */
    private var messageReceiveCallback: ChatMessageReceiveCallback? = null
    /**
     * Notified on every ChatMessageEvent and on every onResume so Unity can read the unread count
     * again.
     */
    private var unreadCountListener: ChatUnreadCountChangedListener? = null
    /**
     * Set by selectImage and read in onActivityResult for REQUEST_PICK_IMAGE. It is not cleared
     * after use, so a later pick result goes to the last callback stored.
     */
    private var imageSelectorCallback: ImageSelectorCallback? = null
    /**
     * Set by startMusic and cleared in onDestroy. A REQUEST_PICK_AUDIO result that arrives while
     * it is null is ignored.
     */
    private var audioSelectorCallback: ImageSelectorCallback? = null

    /**
     * Zero during a normal run. onActivityResult sets it to 1–6 for specific request/result pairs.
     * While it is above zero, onStart runs initUnityPlayer again, and applySceneArgs delays the
     * scene switch and then resets it to 0.
     */
    private var returnSource = 0

    /**
     * Filled from the "sourcePage" extra each time loadSceneArgs runs; null when the extra is
     * absent.
     */
    private var sourcePage: String? = null

    /**
     * Wall-clock time of the latest onResume, in milliseconds.
     */
    private var resumeTime: Long = 0

    /**
     * Created on the first showImpressionShare call and reused afterwards, so its click listener
     * captures the state of that first call.
     */
    internal var shareDialog: CommonShareDialog? = null

    /**
     * Unity's pending payment callback. It receives 0 on success, -1 on failure and -2 on cancel.
     * A check-order result or a pay exception clears it; the broadcast cancel and fail paths
     * answer it without clearing it.
     */
    private var payCallback: PayCallBack? = null

    //聊天室信息
    internal var chatRoomInfo: ChatRoomInfo? = null
    /**
     * Read from the "sceneArgs" extra. It is null when the extra is missing or of another type,
     * and then applySceneArgs does nothing. Scenes above 10000 are treated as fullscreen.
     */
    internal var sceneArgs: UnitySceneArgs? = null
    /**
     * Created in onCreate by initSoundPool and released in onDestroy.
     */
    private var soundPool: SoundPool? = null
    /**
     * Maps feedback index 0 (shutter), 1 (video_start) and 2 (video_stop) to the sample IDs that
     * SoundPool.load returned.
     */
    private var soundIds: Map<Int, Int>? = null

    /**
     * Becomes true once applyFullscreenForScene finds the real screen taller than the usable area,
     * and it is never set back, so immersive mode is applied on each later call.
     */
    private var navBarHidden: Boolean = false

    /**
     * Gates the processBack call in onBackPressed and picks the branch inside processBack that
     * finishes without setting RESULT_OK.
     */
    private var processBackEnabled: Boolean = false

    /**
     * The subscription is made at construction time and handed to addDisposable. Each event is
     * serialized with a new Gson before it reaches Unity, and errors go to an empty handler.
     */
    init {
        // 收到聊天消息时转给 Unity，并通知未读数变化
        addDisposable(EventBus.toObservable(ChatMessageEvent::class.java).subscribe({ event ->
            messageReceiveCallback?.onReceived(Gson().toJson(event.message))
            unreadCountListener?.onChanged()
        }, { }))
    }

    /**
     * Nulls both fields so that feedBack's soundIds?.get finds nothing after release and plays no
     * sound.
     */
    private fun releaseSoundPool() {
        soundPool?.release()
        soundPool = null
        soundIds = null
    }

    private fun prepareBackgroundMusic() {
        // Like most launches in this class, adds RequestParams(0, "", false) to the coroutine
        // context; showMusicList takes the activity as its context.
        lifecycleScope.launch(RequestParams(0, "", false)) {
            MusicPlayerController.instance.showMusicList(this@UnityPlayerActivity)
        }
    }

    /**
     * Pauses the shared player 100 ms after the call. Callers use it right after finish(). Because
     * it runs on lifecycleScope, the pause is cancelled if the activity is destroyed within those
     * 100 ms.
     */
    internal fun scheduleDelayedTask() {

        lifecycleScope.launch(RequestParams(0, "", false)) {
            delay(100L)
            PatiApplication.unityPlayer?.pause()
        }

    }

    /**
     * Reports only when a chat room is known and the current user is its creator. Type 0 comes
     * from onPause and type 1 from onDestroy. Success and failure are only logged.
     */
    private fun reportChatRoomBackstage(type: Int) {
        val room = chatRoomInfo ?: return
        if (UserManager.getUserId() != room.creator) return
        addDisposable(
            ApiClient.patiApi.chatRoomBackStage(room.roomId, type).subscribeOn(
                io.reactivex.schedulers.Schedulers.io()
            ).subscribe(
                { Timber.tag("roomTag").i("chatRoomToBackstage type: $type. chatRoom: ${room.roomId}") },
                { e -> Timber.tag("roomTag").i("chatRoomToBackstage  type: $type.chatRoom error:${room.roomId}, $e") })
        )
    }

    /**
     * Scenes below 10003 are skipped. The type field is a JSON string, and its "param" value is
     * serialized again and parsed as ChatRoomInfo. For example, type {"param":{"roomId":5}} gives
     * paramJson {"roomId":5}.
     */
    private fun parseChatRoomParam(sceneArgs: UnitySceneArgs) {
        if (sceneArgs.scene < 10003) return
        val rawType = sceneArgs.type ?: return
        val map = Gson().fromJson(rawType, object : TypeToken<HashMap<String, Any>>() {}.type) as HashMap<String, Any>
        // When "param" is absent, Gson writes the string "null", which passes the empty check
        // below; parsing it then yields null, and chatRoomInfo is set to null.
        val paramJson = Gson().toJson(map["param"])
        if (paramJson.isNullOrEmpty()) return
        chatRoomInfo = Gson().fromJson(paramJson, ChatRoomInfo::class.java)
    }

    /**
     * startPhoto calls addAll and sortByDescending on the list this returns.
     */
    private fun getLastPhotoList2(): ArrayList<MediaBean> {
        return unityViewModel.getLastPhotoList()
    }

    private fun getLastPhotoVideoList2(): ArrayList<MediaBean> {
        return unityViewModel.getLastPhotoVideoList()
    }

    private fun getLastVideo2(): MediaBean? {
        return unityViewModel.getLastVideo()
    }


    /**
     * Maps Unity's integer chat type to a conversation type for PRIVATE and CHATROOM only. Any
     * other value gives null, and the send methods then return without sending and without calling
     * their callback.
     */
    internal fun toConversationType(chatType: Int) = when (chatType) {
        Conversation.ConversationType.PRIVATE.value -> Conversation.ConversationType.PRIVATE
        Conversation.ConversationType.CHATROOM.value -> Conversation.ConversationType.CHATROOM
        else -> null
    }

    /**
     * Set to the decor view's systemUiVisibility each time applyFullscreenForScene finds the real
     * screen taller than the usable size.
     */
    private var savedSystemUiVisibility: Int? = 0

    /**
     * Scenes up to 10000 are left alone. A navigation bar is detected by comparing heights: for
     * example, a real height of 2400 against a usable height of 2280 sets navBarHidden and applies
     * immersive mode.
     */
    internal fun applyFullscreenForScene(scene: Int) {
        if (scene <= 10000) return
        if (ScreenUtils.getRealScreenHeight(this) > ScreenUtils.getScreenSize().height) {
            navBarHidden = true
            savedSystemUiVisibility =
                window?.decorView?.systemUiVisibility
        }
        if (navBarHidden) {
            NavigationBarTools.setImmersiveMode(this)
        }
    }

    /**
     * Called for scene 10003 only. It registers PlayerPreferences and initializes
     * MediaSessionHelper, then rejoins the room if MediaSessionHelper reports one is active.
     * onDestroy undoes both.
     */
    private fun initPetModule() {
        PlayerPreferences.register(this)
        MediaSessionHelper.init(applicationContext)
        if (!MediaSessionHelper.isInRoom()) return
        MediaSessionHelper.rejoinRoom()
    }

    /**
     * Runs from onCreate and onNewIntent. NativeInterface.sceneArgs is updated before the player
     * starts so Unity can read it. petShown becomes true only when the user has no pet.
     */
    private fun loadSceneArgs(externalIntent: Intent?) {
        sceneArgs = externalIntent?.getSerializableExtra("sceneArgs") as? UnitySceneArgs
        sourcePage = externalIntent?.getStringExtra("sourcePage")
        petShown = UserManager.getSelf().pet == null
        NativeInterface.sceneArgs = sceneArgs
        // May call applySceneArgs, so sceneArgs and petShown must be set before this line.
        initUnityPlayer(externalIntent)
    }

    /**
     * On API 21 and above it uses the builder with the legacy STREAM_SYSTEM type; older versions
     * use the constructor. Both allow at most 3 simultaneous streams.
     */
    private fun initSoundPool() {
        soundPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder().setMaxStreams(3).setAudioAttributes(
                AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_SYSTEM).build()
            ).build()
        } else {
            SoundPool(3, AudioManager.STREAM_SYSTEM, 100)
        }
        val pool = soundPool!!
        // SoundPool.load is asynchronous, so a feedBack call made right after onCreate can reach
        // play before its sample is ready and produce no sound.
        soundIds = mapOf(
            0 to pool.load(this, R.raw.shutter, 1),
            1 to pool.load(this, R.raw.video_start, 1),
            2 to pool.load(this, R.raw.video_stop, 1)
        )
    }

    /**
     * Steps in order: window style; fullscreen, cutout and keep-screen-on flags for scenes above
     * 10000; self info pushed to Unity; scene switch (delayed when returning from another screen);
     * pet module for scene 10003; chat room parsing.
     */
    private fun applySceneArgs() {
        val args = sceneArgs ?: return
        val self = UserManager.getSelf()

        WindowUtils.applyWindowStyle(this@UnityPlayerActivity)
        if (isFullscreenScene(args)) {
            val window = window
            window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            WindowUtils.hideStatusBar(this@UnityPlayerActivity)

            // API 28 added display cutout handling. SHORT_EDGES lets the Unity view draw into the
            // notch area.
            if (Build.VERSION.SDK_INT >= 28) {
                val lp: WindowManager.LayoutParams? = window?.attributes
                lp?.let { it.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES }
                window?.attributes = lp
            }

            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            applyFullscreenForScene(args.scene)
        }

        // Stores the user JSON in NativeInterface for Unity to read and also pushes it through the
        // interface, when one is set.
        if (self != null) {
            NativeInterface.selfInfo = Gson().toJson(self)
            Timber.e("selfInfo: uid=" + self.uid)
            NativeInterface.unityInterface
                ?.selfInfoChanged(UnityDataBean(StringBytes.toBytes(Gson().toJson(self))))
            // loadDataAsync marks NativeInterface.selfInfoComplete, which onBackPressed checks.
            loadDataAsync()
        }

        // Returning from another screen: orientation is restored except for scene 10001, the
        // player is paused, and the switch waits 300 ms. returnSource is reset so the next onStart
        // does not attach the player again.
        if (returnSource > 0) {
            if (args.scene != 10001) {
                restoreScreenOrientation()
            }

            PatiApplication.unityPlayer?.pause()

            lifecycleScope.launch(RequestParams(0, "", false)) {
                delay(300L)
                InvokeUnityUtils.switchScene(UnityDataBean(StringBytes.toBytes(Gson().toJson(args))))
            }

            returnSource = 0
        } else {
            // On a first launch the scene is switched at once, without pausing the player.
            InvokeUnityUtils.switchScene(UnityDataBean(StringBytes.toBytes(Gson().toJson(args))))
        }

        if (args.scene == 10003) {
            // Only scene 10003 sets up the pet and media-session helpers.
            initPetModule()
        }

        onSceneArgsReady(args)
        parseChatRoomParam(args)
    }

    /**
     * Scenes above 10000 are fullscreen, so 10001 and 10003 both count.
     */
    internal fun isFullscreenScene(sceneArgs: UnitySceneArgs) = sceneArgs.scene > 10000

    /**
     * The body is empty, so the calls from applySceneArgs and navigate 1020 have no effect.
     */
    private fun onSceneArgsReady(sceneArgs: UnitySceneArgs) {
    }

    /**
     * Only sets NativeInterface.selfInfoComplete, on the IO dispatcher. Until it runs,
     * onBackPressed finishes the activity at once.
     */
    private fun loadDataAsync() {
        lifecycleScope.launch(Dispatchers.IO + RequestParams(0, "", false)) {
            NativeInterface.selfInfoComplete = true
        }
    }


    /**
     * The delegate is registered before UnityPreloadHelper runs. If init throws, the dialog clears the
     * shared player and closes the activity, and the player view is never attached.
     */
    private fun initUnityPlayer(intent: Intent?) {
        // preloadDelegate is cleared so that only this activity receives Unity calls from here on.
        NativeInterface.preloadDelegate = null
        NativeInterface.delegate = this
        try {
            UnityPreloadHelper.initUnityPlayer(applicationContext)
        } catch (e: Exception) {
            AlertDialogBuilder(this)
                .setTitle("3D场景加载异常")
                .setPositiveButton("确定") { dialog: DialogInterface, _: Int ->
                    PatiApplication.unityPlayer = null
                    dialog.dismiss()
                    this@UnityPlayerActivity.finish()
                }
                .show()

            return
        }

        PatiApplication.unityPlayer?.requestFocus()
        (PatiApplication.unityPlayer?.parent as ViewGroup?)?.removeView(PatiApplication.unityPlayer)
        binding.unityRootRl.addView(
            PatiApplication.unityPlayer,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        // Stats callbacks are registered only after init has succeeded; the failure path above
        // returns first.
        UnityStatsInterface.statsDelegate = this

        PatiApplication.unityPlayer?.start()

        // When MainActivity.patiSchemeMatched reports true for the intent, scene arguments are not
        // applied here.
        if (!MainActivity.patiSchemeMatched(intent)) {
            applySceneArgs()
        }
    }

    /**
     * A flag that isShowPet hands out once. loadSceneArgs and the settings result in
     * onActivityResult set it again.
     */
    private var petShown = true

    /**
     * Returns true on the first call after petShown is set, then false until petShown is set
     * again.
     */
    override fun isShowPet(): Boolean {
        return if (petShown) {
            petShown = false
            true
        } else {
            false
        }
    }

    override fun getChatTotalUnreadCount(callBack: ChatTotalUnreadCountCallBack?) {
        // RongUnreadRelay.UnreadCountCallback wraps Unity's callback for the IM client's total
        // unread query.
        RongIMClient.getInstance().getTotalUnreadCount(RongUnreadRelay.UnreadCountCallback(callBack))
    }

    /**
     * Requests one permission. A null permission returns without ever calling the callback.
     * Success reports PermissionResult.GRANTED's ordinal as a string; any error reports
     * NO_REMIND's ordinal.
     */
    override fun requestPermission(permission: String?, callback: PermissionCallback?) {
        if (permission == null) return

        val strArray = arrayOf<String>(permission)
        val subscribe = secondPermission(strArray).subscribe(

            {
                callback?.onPermissionResult(PermissionResult.GRANTED.ordinal.toString())
            },
            {
                callback?.onPermissionResult(PermissionResult.NO_REMIND.ordinal.toString())
            }

        )

        //把结果丢到对应自己所在的生命周期中去处理
        addDisposable(subscribe)
    }

    /**
     * Blocks overlapping shareGIF calls. It is cleared when a share starts, and set again in
     * onResume and in each UMShareListener result callback.
     */
    internal var shareReady = true

    // 返回键处理时使用，默认 -1
    private var pendingAction = -1

    /**
     * Turns Unity's action codes into an activity result. Only the task action also finishes
     * (inside a coroutine). The time-switch-room action does nothing, and codes not listed are
     * ignored. A later call replaces the result set by an earlier one.
     */
    override fun unityBackToHome(action: Int, data: String?) {
        val spActionTask = ActivityResultAction.ACTION_TO_TASK.code
        val spActionSurprise = ActivityResultAction.ACTION_TO_SURPRISE_BOX.code
        val spActionQuitParty = ActivityResultAction.ACTION_TO_QUIT_PARTY.code
        val spActionToStretch = ActivityResultAction.ACTION_TO_TIME_SWITCH_ROOM.code
        val spActionToCreateRoom = ActivityResultAction.ACTION_TO_CREATE_ROOM.code
        val spActionToPartyShare = ActivityResultAction.ACTION_TO_UPDATE.code

        // 响应 unity 通知
        if (action == spActionToPartyShare) {
            // Every branch uses result code 174, with INTENT_FLAG_ACTION telling the caller which
            // action happened; the update action also passes Unity's raw data string.
            setResult(174, Intent().putExtra("INTENT_FLAG_STR", data)
                .putExtra("INTENT_FLAG_ACTION", action))
        } else if (action == spActionTask) {
            lifecycleScope.launch(RequestParams(0, "", false)) {
                setResult(174, Intent().putExtra("INTENT_FLAG_ACTION", action))
                finish()
            }
        } else if (action == spActionSurprise) {
            if (data != null) {
                // data.toInt() throws NumberFormatException when the string is not a whole number;
                // a null data sets no result.
                setResult(174, Intent().putExtra("INTENT_FLAG_TYPE", data.toInt())
                    .putExtra("INTENT_FLAG_ACTION", action))
            }
        } else if (action == spActionToStretch) {
        } else if (action == spActionToCreateRoom || action == spActionQuitParty) {
            setResult(174, Intent().putExtra("INTENT_FLAG_ACTION", action))
        }
    }

    /**
     * Empty body; Unity events of this kind are not reported.
     */
    override fun onEvent(json: String, reportType: Int) {
    }

    override fun onBtnClickEvent(pageName: String, btnName: String, json: String) {

        Timber.d("onBtnClickEvent pageName: $pageName btnName: $btnName args: $json")

        // buildClickParams may return null, in which case nothing is reported; otherwise the
        // parameters go to LogoutHelper.report.
        PageTracker.buildClickParams(pageName, btnName, json)?.let {
            LogoutHelper.report(it)
        }

    }

    override fun onContentExposureEvent(pageName: String, contentName: String, json: String) {

        Timber.d("onContentExposureEvent  pageName: $pageName contentName:$contentName  args: $json")

        PageTracker.buildExposureParams(pageName, contentName, json)?.let {
            LogoutHelper.report(it)
        }
    }

    override fun onOtherEvent(pageName: String, otherName: String, json: String) {

        Timber.d("onOtherEvent pageName: $pageName otherName:$otherName args: $json")

        PageTracker.buildOtherParams(pageName, otherName, json)?.let {
            LogoutHelper.report(it)
        }
    }

    override fun onPageExposureEvent(pageName: String, referPageName: String, duration: Long) {
        Timber.d("onBtnClickEvent  pageName: $pageName referPageName: $referPageName duration: $duration")
        // Only a named page with a positive duration is tracked. For example, duration 0 or an
        // empty pageName is logged but skipped.
        if (pageName.isNotEmpty() && duration > 0L) {
            EventTracker.trackPageDuration(pageName, referPageName, duration)
        }
    }

    /**
     * Calls super first, then overridePendingTransition(0, 0) so the activity closes without an
     * animation. For scene 10003 it also calls PageTracker.onPageStart with the background tag.
     */
    override fun finish() {
        super.finish()
        //去掉Activity关闭时的切换动画
        overridePendingTransition(0, 0)
        sceneArgs?.let { it ->
            if (it.scene == 10003) {
                PageTracker.onPageStart(this, CHAT_ROOM_BACKGROUND_TAG)
            }
        }
    }

    /**
     * super.onBackPressed is not called, so back never finishes the activity by default. The
     * checks below can each call finish, and Unity is always told about the back press afterwards.
     */
    override fun onBackPressed() {
        // While self info has not been marked complete, back finishes at once and pauses the
        // player 100 ms later.
        if (!NativeInterface.selfInfoComplete) {
            finish()
            scheduleDelayedTask()
        }
        // Fullscreen and immersive mode are applied again because the back gesture may have
        // brought the system bars back.
        sceneArgs?.let { if (isFullscreenScene(it)) applyFullscreenForScene(it.scene) }

        lifecycleScope.launch(RequestParams(0, "", false)) {
            MediaManager.stopRecord()
        }
        Timber.e("onBackPressed")
        val fromPati = MainActivity.patiSchemeMatched(intent)
        // True only for an intent that matched the app scheme and whose URI path is exactly
        // "/qmnlAr".
        val isQmArIntent =
            fromPati && intent?.data?.path == "/qmnlAr"
        if (isQmArIntent && !MediaManager.runMedia) {
            finish()
            scheduleDelayedTask()
        }
        // processBack finishes the activity once per instance; see processingBack.
        if (processBackEnabled && !MediaManager.runMedia) {
            processBack()
        }
        // A positive pendingAction makes Unity go back to its loading screen with that action;
        // otherwise plain back is sent.
        if (pendingAction > 0) {
            lifecycleScope.launch(RequestParams(0, "", false)) {
                InvokeUnityUtils.onBackPressedToLoading(pendingAction)
            }
        } else {
            lifecycleScope.launch(RequestParams(0, "", false)) {
                InvokeUnityUtils.onBackPressed()
            }
        }
    }

    override fun setOnReceiveMessageListener(callback: ChatMessageReceiveCallback?) {
        this.messageReceiveCallback = callback
    }

    override fun joinChatRoom(
        chatRoomId: String?, defMessageCount: Int, callback: ChatRoomOperationCallback?
    ) {
        // A null room id returns without calling the callback.
        if (chatRoomId == null) return
        lifecycleScope.launch(Dispatchers.IO + RequestParams(0, "", false)) {
            // Success reports OPERATION_RESULT_OK. An error reports the library error code's
            // value, or -1 when the code is null.
            RongIMClient.getInstance().joinChatRoom(chatRoomId, defMessageCount, object : RongIMClient.OperationCallback() {
                override fun onSuccess() {
                    callback?.onOperationResult(ChatRoomOperationCallback.OPERATION_RESULT_OK)
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    callback?.onOperationResult(errorCode?.value ?: -1)
                }
            })
        }
    }

    /**
     * The callback receives the sent Message as JSON with code 0, or the message JSON with the
     * error value (-1 when the code is null). An unsupported chatType returns before sending and
     * never calls the callback.
     */
    override fun sendTextMessage(
        chatType: Int, uid: String, text: String, callback: ChatMessageSendCallback?
    ) {
        lifecycleScope.launch(Dispatchers.IO + RequestParams(0, "", false)) {
            val type = toConversationType(chatType) ?: return@launch
            RongIMClient.getInstance().sendMessage(
                Message.obtain(uid, type, TextMessage.obtain(text)), null, null,
                object : IRongCallback.ISendMessageCallback {
                    override fun onAttached(message: Message?) {}

                    override fun onSuccess(message: Message?) {
                        callback?.onSendFinish(Gson().toJson(message), 0, "")
                    }

                    override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                        callback?.onSendFinish(Gson().toJson(message), errorCode?.value ?: -1, "")
                    }
                })
        }
    }

    /**
     * Unlike sendTextMessage, the callback gets Unity's data wrapped as {"data":<data>} instead of
     * the message JSON. The data is inserted as raw text: "[1,2]" becomes {"data":[1,2]}, and abc
     * becomes {"data":abc}.
     */
    override fun sendCommandMessage(
        chatType: Int,
        uid: String,
        name: String,
        data: String,
        callback: ChatMessageSendCallback?
    ) {
        lifecycleScope.launch(Dispatchers.IO + RequestParams(0, "", false)) {
            val type = toConversationType(chatType) ?: return@launch
            RongIMClient.getInstance().sendMessage(
                Message.obtain(uid, type, CommandMessage.obtain(name, data)), null, null,
                object : IRongCallback.ISendMessageCallback {
                    override fun onAttached(message: Message?) {}

                    override fun onSuccess(message: Message?) {
                        callback?.onSendFinish("{\"data\":$data}", 0, "")
                    }

                    override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                        callback?.onSendFinish("{\"data\":$data}", errorCode?.value ?: -1, "")
                    }
                })
        }

    }

    /**
     * Same result mapping as joinChatRoom. A null room id returns without calling the callback.
     */
    override fun quitChatRoom(chatRoomId: String?, callback: ChatRoomOperationCallback?) {

        if (chatRoomId == null) return

        lifecycleScope.launch(Dispatchers.IO + RequestParams(0, "", false)) {
            RongIMClient.getInstance().quitChatRoom(chatRoomId, object : RongIMClient.OperationCallback() {
                override fun onSuccess() {
                    callback?.onOperationResult(ChatRoomOperationCallback.OPERATION_RESULT_OK)
                }

                override fun onError(errorCode: RongIMClient.ErrorCode?) {
                    callback?.onOperationResult(errorCode?.value ?: -1)
                }
            })
        }

    }

    /**
     * The Unity player has to be told about configuration changes, for example rotation, to lay
     * out its surface again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        PatiApplication.unityPlayer?.configurationChanged(newConfig)
    }

    override fun scanFile(path: String, callback: ImageSelectorCallback?) {
        // saveGIF calls this with a null callback after copying a file.
        unityViewModel.scanFile(path, callback)
    }


    /**
     * Set to true in onCreate once scene arguments have been loaded.
     */
    private var created = false

    /**
     * Order matters: the black background is set before the player view appears, loadSceneArgs
     * attaches the player, then the sound pool is created, then the payment observers and the
     * broadcast receiver are registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        window?.setBackgroundDrawableResource(R.color.black)
        loadSceneArgs(intent)
        created = true
        initSoundPool()

        // 下单成功后拉起微信支付
        var skipReplayedOrder = walletViewModel.orderInfo.value != null
        walletViewModel.orderInfo.observe(this) { orderInfo: OrderInfo? ->
            if (skipReplayedOrder) {
                skipReplayedOrder = false
                return@observe
            }
            val orderParams = orderInfo ?: return@observe
            // Starts the WX payment from the order's fields. The result comes back as a broadcast
            // handled by payReceiver.
            PayManager.instance.pay(
                orderParams.partnerid,
                orderParams.prepayid,
                orderParams.`package`,
                orderParams.noncestr,
                orderParams.timestamp,
                orderParams.sign,
                orderParams.out_trade_no,
            )
        }
        // SUCCESS or DELIVERED reports 0 and logs a payment analytics event with the user and
        // order IDs. Any other status reports -1 and shows a failure dialog. Either way
        // payCallback is cleared, and a null result is ignored.
        walletViewModel.checkOrderInfo.observe(this) { result: PayCkeckOrderBean? ->
            result?.let {
                when (it.status) {
                    "SUCCESS", "DELIVERED" -> {
                        payCallback?.onResult(0)

                        MobclickAgent.onEvent(
                            this, "__finish_payment", mapOf(
                            "userid" to UserManager.getUserId().toString(),
                            "orderid" to it.tradeNo,
                            "item" to "0",
                        )
                        )
                    }

                    else -> {
                        payCallback?.onResult(-1)
                        WonderDialog.Builder(this).setTitle(R.string.wallet_pay_fail)
                            .setSingleButton(R.string.cancel) { dialog: DialogInterface, p1: Int -> dialog.dismiss() }
                            .show()
                    }
                }
                payCallback = null
            }
        }

        walletViewModel.payException.observe(this) { e: Exception? ->
            e?.let {
                // The value is cast to ApiException before its code is read.
                val apiException = it as ApiException
                when (apiException.code) {
                    // These two codes show a dialog titled with the quota text and the server
                    // message. Every other code shows the generic failure dialog. Both paths
                    // report -1 and clear payCallback.
                    400417, 400418 -> {
                        WonderDialog.Builder(this)
                            .setTitle(R.string.wallet_pay_quota)
                            .setMessage(apiException.message.toString())
                            .setSingleButton(R.string.ok) { dialog: DialogInterface, p1: Int -> dialog.dismiss() }
                            .show()
                    }

                    else -> {
                        WonderDialog.Builder(this).setTitle(R.string.wallet_pay_fail)
                            .setSingleButton(R.string.cancel) { dialog: DialogInterface, p1: Int -> dialog.dismiss() }
                            .show()
                    }
                }
                payCallback?.onResult(-1)
                payCallback = null
            }
        }

        // Registered as not exported, so only broadcasts from this app with the PAY action reach
        // payReceiver. onDestroy unregisters it first.
        ContextCompat.registerReceiver(
            this,
            payReceiver,
            IntentFilter("com.drarivio.qmpd.PAY"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStart() {
        super.onStart()
        Timber.e("onStart")
        // Only after a return recorded in onActivityResult is the player attached again and the
        // scene re-applied.
        if (returnSource > 0) {
            initUnityPlayer(intent)
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Only the running-critical trim level is passed on as lowMemory; other levels are
        // ignored.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            PatiApplication.unityPlayer?.lowMemory()
        }
    }

    override fun onResume() {
        super.onResume()
        // Immersive mode is applied again on every resume, because dialogs and other activities
        // can bring the system bars back.
        NavigationBarTools.setImmersiveMode(this)
        Timber.e("onResume")
        resumeTime = System.currentTimeMillis()
        // Clears a share lock that was left set when no UMShareListener result arrived.
        shareReady = true

        val selfInfo = UserManager.getSelf()
        // Self info is pushed to Unity and the tracker user is set only while a token exists.
        if (selfInfo.token != null) {
            Timber.e("selfInfo: uid=" + selfInfo.uid)
            InvokeUnityUtils.selfInfoChanged(UnityDataBean(StringBytes.toBytes(Gson().toJson(selfInfo))))
            PageTracker.setUser(selfInfo.name, selfInfo.uid.toString())
        }
        sceneArgs?.let {
            // Fullscreen scenes get immersive mode and keep-screen-on again after each resume.
            if (isFullscreenScene(it)) {
                applyFullscreenForScene(it.scene)
                window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }

        lifecycleScope.launch(RequestParams(0, "", false)) {
            PatiApplication.unityPlayer?.resume()
        }

        // Pairs with onPageEnd in onPause for scene 10003.
        sceneArgs?.let {
            if (it.scene == 10003) {
                PageTracker.onPageStart(this, CHAT_ROOM_BACKGROUND_TAG)
            }
        }

        // Lets Unity read the unread count again after coming back from chat screens.
        unreadCountListener?.onChanged()
    }

    /**
     * Empty body; the code Unity passes is ignored.
     */
    override fun onRestart(resCode: Int) {
    }

    override fun setScreenOrientation(orientation: Int) {
        // requestedOrientation is set only when the value differs from configuration.orientation.
        if (resources.configuration.orientation != orientation) {
            requestedOrientation = orientation
        }
    }

    override fun setScreenStatu(keepOn: Boolean) {
        // Waits one second, then sets or clears keep-screen-on. The change is dropped if the
        // activity is destroyed before then.
        lifecycleScope.launch(RequestParams(0, "", false)) {
            delay(1000L)
            if (keepOn) {
                window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }

    }

    override fun restoreScreenOrientation() {
        val oriIndex = resources.configuration.orientation
        // MainActivity.tabIndex is used as the orientation value to return to.
        if (oriIndex != MainActivity.tabIndex) {
            setScreenOrientation(MainActivity.tabIndex)
        }
    }

    override fun onFinish() {
        // Finishing goes through lifecycleScope instead of being done directly in the delegate
        // call.
        lifecycleScope.launch(RequestParams(0, "", false)) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        Timber.e("onPause")
        // The player is paused before the backstage report, which is sent only for a room the user
        // created.
        PatiApplication.unityPlayer?.pause()
        reportChatRoomBackstage(0)
        if (sceneArgs?.scene == 10003) {
            PageTracker.onPageEnd(this, CHAT_ROOM_BACKGROUND_TAG)
        }
    }

    override fun onStop() {
        super.onStop()
        PatiApplication.unityPlayer?.stop()
    }

    /**
     * Stores Unity's callback and places a WX order. The result reaches the callback through
     * orderInfo, PayManager, payReceiver, checkOrder and then checkOrderInfo. A second call before
     * that result replaces the stored callback.
     */
    override fun pay(shopType: Int, itemType: Int, key: String, callback: PayCallBack?) {
        lifecycleScope.launch(RequestParams(0, "", false)) {
            payCallback = callback
            walletViewModel.placeOrder("WX", shopType, itemType, 0, key)
        }
    }

    override fun showRechargeView(type: Int, callback: PayCallBack?) {
        lifecycleScope.launch(RequestParams(0, "", false)) {
            // The same callback is stored here and also passed to RechargeDialog, so results from
            // either path reach Unity.
            payCallback = callback
            RechargeDialog(this@UnityPlayerActivity, type, callback).show()
        }
    }

    override fun shareChatRoom(sceneTag: Int) {
        lifecycleScope.launch(RequestParams(0, "", false)) {
            // Does nothing while no chat room is known.
            val room = chatRoomInfo ?: return@launch
            PermissionUtils.shareChatRoom(this@UnityPlayerActivity, room, sceneTag)
        }
    }

    /**
     * The dialog is built once. Item 1010 opens FriendImpressionActivity. Other items share a web
     * link only when the channel is available. Every click, 1010 included, is tracked with the
     * channel name.
     */
    override fun showImpressionShare() {
        if (shareDialog == null) {
            shareDialog = CommonShareDialog(this, itemClickListener = object : ItemClickListener<ShareIconBean> {
                override fun onItemClick(view: View, position: Int, data: ShareIconBean) {
                    if (data.id == 1010) {
                        startActivity(
                            Intent(this@UnityPlayerActivity, FriendImpressionActivity::class.java)
                                .putExtras(bundleOf())
                        )
                        shareDialog?.dismiss()
                    } else {
                        if (PermissionUtils.isChannelAvailable(
                                this@UnityPlayerActivity, data.id
                            )
                        ) {
                            val baseUrl = AppSettings.impressionShareUrl
                            // For example, user id 42 gives the link impressionShareUrl +
                            // "?&uid=42".
                            val param = "?&uid=" + UserManager.getUserId()
                            lifecycleScope.launch(RequestParams(0, "", false)) {
                                shareDialog?.shareWeb(
                                    this@UnityPlayerActivity, data.id, ShareBean(shareLink = baseUrl + param)
                                )
                            }

                            shareDialog?.dismiss()
                        }
                    }
                    val map = mapOf("channel" to ChannelMapper.channel(data.id))
                    EventTracker.trackClick(pageName, "impressionShareClick", map)
                }
            }, shareQmnl = true)
            shareDialog?.show()

            // Immersive mode is applied again 500 ms after the first show, since showing the
            // dialog can bring the system bars back.
            lifecycleScope.launch(RequestParams(0, "", false)) {
                delay(500L)
                NavigationBarTools.setImmersiveMode(this@UnityPlayerActivity)
            }

        } else {
            shareDialog?.show()
        }
    }

    /**
     * Set on the first processBack and never reset, so later calls on the same instance return at
     * once.
     */
    private var processingBack = false


    /**
     * Pushes the latest self info to Unity before finishing. When processBackEnabled is false it
     * sets RESULT_OK first; otherwise it finishes without setting a result.
     */
    override fun processBack() {
        if (processingBack) {
            Timber.d("processBack, break")
            return
        }
        processingBack = true
        val selfInfo = UserManager.getSelf()
        if (selfInfo != null) {
            NativeInterface.selfInfo = Gson().toJson(selfInfo)
            Timber.e("selfInfo: uid=" + selfInfo.uid)
            InvokeUnityUtils.selfInfoChanged(UnityDataBean(StringBytes.toBytes(Gson().toJson(selfInfo))))
        }
        if (processBackEnabled) {
            lifecycleScope.launch(RequestParams(0, "", false)) {
                finish()
            }
        } else {
            lifecycleScope.launch(RequestParams(0, "", false)) {
                setResult(RESULT_OK)
                finish()
            }
        }
        Timber.d("processBack")
    }



    override fun setOnUnreadCountChangedListener(listener: ChatUnreadCountChangedListener?) {
        unreadCountListener = listener
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Timber.e("onLowMemory")
        // Passes the system low-memory signal on to the Unity player.
        PatiApplication.unityPlayer?.lowMemory()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.e("onNewIntent")
        // setIntent makes later reads of intent (onBackPressed, onStart) see the new intent before
        // loadSceneArgs attaches the player again and applies the new scene.
        setIntent(intent)
        loadSceneArgs(intent)
    }

    override fun onDestroy() {
        Timber.e("onDestroy")
        // The pay receiver is removed first. The room backstage report (type 1) is sent after
        // super.onDestroy, which disposes the requests added before it.
        unregisterReceiver(payReceiver)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        audioSelectorCallback = null
        PlayerPreferences.unregister(this@UnityPlayerActivity)
        MusicPlayerController.instance.release()
        PopupController.getInstance().release()
        OverlayController.instance.release()
        releaseSoundPool()
        MediaSessionHelper.release()
        // Delegates are cleared only while they still point to this instance, so a newer activity
        // that has already registered itself is not cut off.
        if (NativeInterface.delegate === this) NativeInterface.delegate = null
        if (UnityStatsInterface.statsDelegate === this) UnityStatsInterface.statsDelegate = null
        // The shared player is only removed from this layout, not destroyed, so another activity
        // can attach it again.
        PatiApplication.unityPlayer?.let { binding.unityRootRl.removeView(it) }
        super.onDestroy()
        reportChatRoomBackstage(1)
    }

    /**
     * Image picks report the first path to Unity and track it with the room ids (0 when no room is
     * known). A null or empty list reports cancel.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_PICK_IMAGE) {
            val images: List<String>? = data?.let { ImagePicker.getImages(it) }
            Timber.d("unity select image: $images")
            if (images.isNullOrEmpty()) {
                imageSelectorCallback?.onCancelled()
            } else {
                imageSelectorCallback?.selected(images[0])
                val roomId = chatRoomInfo?.roomId ?: 0L
                val roomRealId = chatRoomInfo?.realRoomId ?: 0L
                val map = mutableMapOf<String, Any>()
                map["roomId"] = roomId.toString()
                map["realRoomId"] = roomRealId.toString()
                map["value"] = images[0]
                val isPicture = 1
                val isGif = 2
                // A path containing ".gif" is tracked as type "2", for example "a/b.gif", and any
                // other path as "1".
                map["type"] = if (images[0].isNotEmpty() && images[0].contains(".gif")) {
                    isGif.toString()
                } else {
                    isPicture.toString()
                }
                EventTracker.trackEvent("unityPage", "unityPicSent", map)
            }
        } else if (requestCode == REQUEST_PICK_AUDIO) {
            // With no stored audio callback the result is ignored. A null intent reports cancel,
            // an intent with no URI reports nothing, and a path that cannot be resolved is sent as
            // "".
            val callback = audioSelectorCallback
            if (callback != null) {
                if (data == null) {
                    callback.onCancelled()
                } else {
                    data.data?.let {
                        audioSelectorCallback?.selected(UriPathResolver.getPath(this, it) ?: "")
                    }
                }
            }
        } else if (requestCode == 161 && resultCode == 162) {
            Timber.d("从用户动态返回")
            returnSource = 1
        } else if (requestCode == 165 && resultCode == 166) {
            Timber.d("从动态编辑返回")
            returnSource = 2
        } else if (requestCode == 163 && resultCode == 164) {
            Timber.d("从奇妙秀预览返回")
            returnSource = 3
            data?.let {
                // The preview screen can ask this activity to close as well, by returning
                // finishFlag set to true.
                if (it.getBooleanExtra("finishFlag", false)) {
                    finish()
                    scheduleDelayedTask()
                }
            }
        } else if (requestCode == 167 && resultCode == 168) {
            Timber.d("从设置返回")
            returnSource = 4
            data?.let {
                val actionCode = it.getIntExtra("INTENT_FLAG_ACTION", 0)
                // The settings screen turns the pet display on only when it returns action code 1.
                petShown = actionCode == 1
            }
        } else if (resultCode == 9999) { // 支付后跳过来
            Timber.d("从支付结果页面返回")
        } else if (requestCode == 169 && resultCode == 170) {
            Timber.d("从个人新动态主页返回")
            returnSource = 5
        } else if (requestCode == 171 && resultCode == 172) {
            Timber.d("从聊天窗口返回")
            returnSource = 6
        }
        // super is called after the handling above, so results for codes not matched here still
        // reach the base class.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun navigate(dest: Int, args: String?) {
        Timber.tag(TAG).i("navigate, dest: $dest, args: $args")
        // Codes not listed are ignored. Screens opened for a result set returnSource when they
        // come back.
        when (dest) {
            1001 -> {
                val strArray = AppSettings.cameraPermissions
                // The camera opens only after every camera permission is granted; a denial is
                // ignored.
                val subscribe = secondPermission(strArray).subscribe(

                    { CameraActivity.start(this, JCameraView.defaultState, 1) },
                    { }

                )

                //把结果丢到对应自己所在的生命周期中去处理
                addDisposable(subscribe)
            }


            1004 -> {
                // Refreshes the user before opening settings with request code 167, whose result
                // sets returnSource 4 and may change petShown.
                UserManager.refresh()
                startActivityForResult(
                    Intent(this, SettingActivity::class.java).putExtras(
                        bundleOf(
                        )
                    ), 167
                )
            }

            1024 -> {
                args?.let {
                    // args must be a JSON object holding a "uid" string and an int "type".
                    // Malformed JSON or a missing key throws JSONException. For example,
                    // {"uid":"123","type":1} opens a chat with 123; a uid that is not numeric
                    // opens nothing.
                    val jsonObject = JSONObject(it)
                    val uidValue = jsonObject.getString("uid")
                    val uid = uidValue?.toLongOrNull()
                    val type = jsonObject.getInt("type")
                    uid?.let { con ->
                        startActivityForResult(
                            Intent(this, ChatActivity::class.java).putExtras(
                                bundleOf(
                                    "conversation_uid" to con,
                                    "conversation_type" to type,
                                    "chat_open_from_unity" to true,
                                    "requestCode" to 171,
                                    "fromPage" to "unity"
                                )
                            ), 171
                        )
                    }
                }
            }

            1023 -> {
                // Here args is a bare numeric uid, for example "123", opened as conversation type
                // 0. Anything not numeric is ignored.
                val uid = args?.toLongOrNull()
                uid?.let { con ->
                    startActivityForResult(
                        Intent(this, ChatActivity::class.java).putExtras(
                            bundleOf(
                                "conversation_uid" to con,
                                "conversation_type" to 0,
                                "chat_open_from_unity" to true,
                                "requestCode" to 171,
                                "fromPage" to "unity"
                            )
                        ), 171
                    )
                }
            }

            1020 -> {
                args?.let {
                    // Switches Unity to a scene parsed from args without updating the sceneArgs
                    // field, so later fullscreen checks still use the launch scene.
                    var sceneInfo: UnitySceneArgs = Gson().fromJson(args, UnitySceneArgs::class.java)
                    onSceneArgsReady(sceneInfo)
                    lifecycleScope.launch(RequestParams(0, "", false)) {
                        InvokeUnityUtils.switchScene(UnityDataBean(StringBytes.toBytes(Gson().toJson(sceneInfo))))
                    }
                }
            }


        }
    }

    override fun openChatActivity(uid: String?, type: Int) {
        uid?.let { str ->
            val con = str.toLong()
            startActivity(
                Intent(this, ChatActivity::class.java).putExtras(
                    bundleOf(
                        "conversation_uid" to con,
                        "conversation_type" to type,
                        "chat_open_from_unity" to true,
                        "fromPage" to "unity"
                    )
                )
            )
        }

    }

    override fun onRefreshChatRoomInfo(roomId: Long) {
        // On success the loaded room replaces chatRoomInfo; a failure is ignored.
        feedViewModel.getChatRoomInfo(
            roomId,
            { this@UnityPlayerActivity.chatRoomInfo = it },
            { })


    }

    override fun openConversationListActivity() {
        startActivity(
            Intent(this, ConversationListActivity::class.java).putExtras(
                bundleOf(
                    "chat_open_from_unity" to true
                )
            )
        )
    }

    override fun choiceBackgroundMusic() {
        prepareBackgroundMusic()
    }

    override fun playNextBackgroundMusic() {
        MusicPlayerController.instance.playNext(this)
    }

    override fun openTransparentActivity() {
        startActivity(
            Intent(this, TransparentActivity::class.java).putExtras(bundleOf())
        )
    }

    override fun outMicro() {
        Timber.d("outMicro")
        // After leaving the microphone, room info is loaded again if a room is known.
        MediaSessionHelper.outMicro()
        lifecycleScope.launch(RequestParams(0, "", false)) {
            chatRoomInfo?.let { onRefreshChatRoomInfo(it.roomId) }
        }
    }

    override fun shareGIF(platform: Int, path: String, type: Int, menId: Int) {

        // Ignored while another share is in progress. If the channel is unavailable nothing
        // happens and shareReady is left unchanged.
        if (!shareReady) return
        if (PermissionUtils.isChannelAvailable(this, platform)) {

            lifecycleScope.launch(RequestParams(0, "", false)) {
                // Cleared inside the coroutine. It is set again by the UMShareListener callbacks
                // or by the next onResume.
                shareReady = false
                shareImageTask(path, platform, this@UnityPlayerActivity)
            }
        }

    }

    override fun saveGIF(tmpPath: String, destPath: String, menId: Int) {
        // Copies the temporary file. On success it scans the destination so the gallery can see
        // it, then shows a toast through the application context.
        if (FileCopier.copy(File(tmpPath), File(destPath))) {
            scanFile(destPath, null)
            lifecycleScope.launch(RequestParams(0, "", false)) {
                Toast.makeText(PatiApplication.application, SAVE_OK_TEXT, Toast.LENGTH_SHORT).show()
            }
        } else {
            lifecycleScope.launch(RequestParams(0, "", false)) {
                Toast.makeText(PatiApplication.application, SAVE_FAIL_TEXT, Toast.LENGTH_SHORT).show()
            }
        }
    }

    // 拍照、录像等操作的音效与震动反馈
    override fun feedBack(type: String?) {
        // Unknown or null types do nothing. Sounds play on a new thread per event, and no sound
        // plays once the pool has been released.
        when (type) {
            "shutter" -> {
                soundIds?.get(0)?.let { id ->
                    Thread { soundPool?.play(id, 1f, 1f, 0, 0, 1f) }.start()
                }
                // When the player has no view, the return skips the haptic, but the sound started
                // above still plays.
                val view: View = PatiApplication.unityPlayer?.view ?: return
                view.performHapticFeedback(HAPTIC_FEEDBACK_CONFIRM)
            }

            "switch_camera" -> {
                val view: View = PatiApplication.unityPlayer?.view ?: return
                view.performHapticFeedback(HAPTIC_FEEDBACK_CONFIRM)
            }

            "switch_mode" -> {
                // Unity 模式切换震动反馈
                val view: View = PatiApplication.unityPlayer?.view ?: return
                view.performHapticFeedback(HAPTIC_FEEDBACK_SWITCH_MODE)
            }

            "video_start" -> {
                soundIds?.get(1)?.let { id ->
                    Thread { soundPool?.play(id, 1f, 1f, 0, 0, 1f) }.start()
                }
                val view: View = PatiApplication.unityPlayer?.view ?: return
                view.performHapticFeedback(HAPTIC_FEEDBACK_VIDEO)
            }

            "video_stop" -> {
                soundIds?.get(2)?.let { id ->
                    Thread { soundPool?.play(id, 1f, 1f, 0, 0, 1f) }.start()
                }
                val view: View = PatiApplication.unityPlayer?.view ?: return
                view.performHapticFeedback(HAPTIC_FEEDBACK_VIDEO)
            }
        }
    }

    override fun selectImage(
        callback: ImageSelectorCallback?,
        hasSystem: Boolean,
        hasCrop: Boolean,
        noGif: Boolean
    ) {

        // The callback is stored before permissions are requested so that onActivityResult can
        // find it. If subscribing throws, the error is only logged and the callback is not told.
        try {
            imageSelectorCallback = callback

            val strArray = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val subscribe = secondPermission(strArray).subscribe(

                { MediaPickerLauncher.start(this, REQUEST_PICK_IMAGE, false, hasSystem, hasCrop, noGif, 1) },
                { callback?.onCancelled() }

            )
            //把结果丢到对应自己所在的生命周期中去处理
            addDisposable(subscribe)

        } catch (e: Exception) {
            Timber.e("selectImage error!")
        }

    }

    override fun startKeyboard(
        initText: String?,
        confirmText: String?,
        hint: String?,
        length: Int,
        layoutType: Int,
        callback: InputCallback?
    ) {

        // A null or empty confirm label falls back to the R.string.confirm text.
        val confirm = confirmText?.takeIf { it.isNotEmpty() } ?: getString(R.string.confirm)
        val roomId = chatRoomInfo?.roomId ?: 0L
        val roomPkRoomId = chatRoomInfo?.realRoomId ?: 0L
        // Room ids default to 0 when no chat room is known. The player's SurfaceView, found by
        // PlayerViewFinder, is passed to the keyboard.
        NativeInputKeyboard(
            lifecycle,
            roomId,
            roomPkRoomId,
            PatiApplication.unityPlayer?.let { PlayerViewFinder.findSurfaceView(it) },
            callback,
            initText,
            layoutType,
            confirmText = confirm,
            hint = hint,
            length = length
        ).let { keyboard ->
            keyboard.sethideNavgationListener(object : HideNavigationListener {
                override fun onHide(flag: Boolean) {
                    // When the keyboard reports that the navigation bar should hide, fullscreen is
                    // applied again for the current scene.
                    if (flag) {
                        sceneArgs?.let { args -> applyFullscreenForScene(args.scene) }
                    }
                }
            })


            lifecycleScope.launch(RequestParams(0, "", false)) {
                keyboard.show()
            }
        }
    }

    override fun startMusic(callback: ImageSelectorCallback?) {
        this.audioSelectorCallback = callback
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // Asks any chooser for an MP3 file. The picked URI comes back in onActivityResult under
        // REQUEST_PICK_AUDIO.
        intent.type = "audio/mpeg"
        startActivityForResult(
            Intent.createChooser(intent, "选择音频"),
            REQUEST_PICK_AUDIO
        )
    }

    override fun startPhoto(path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        var uri: Uri? = null
        //适配7.0开启相册，传入路径
        uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                PatiApplication.application, "com.drarivio.qmpd.fileProvider", File(path)
            )
        } else {
            Uri.fromFile(File(path))
        }
        intent.setDataAndType(uri, "*/*")
        intent.putExtra("filemanager_custom_view", true)
        intent.putExtra("filemanager_photo_position", 0)
        intent.setPackage("com.meizu.media.gallery")

        val strings: ArrayList<String> = ArrayList()
        // Photos and photo-videos are merged, sorted newest first by time, and stripped of null
        // paths. The path parameter is used only for the data URI.
        val array = getLastPhotoList2()
        array.addAll(getLastPhotoVideoList2())
        array.sortByDescending { it.time }
        array.mapNotNull { media -> media.path }.forEach { mediaPath ->
            strings.add(mediaPath)
        }

        intent.putStringArrayListExtra("filemanager_photo_list", strings)
        //添加读取权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // The viewer is started only when at least one media path was found.
        if (strings.isNotEmpty()) {
            startActivity(intent)
        }
    }

    override fun startPhoto4App(path: String?) {
        Timber.d("startPhoto4App be called!")
        unityViewModel.startPhoto4App(path, this)
    }

    override fun getVersionCode() {
        // Fixed values are passed to Unity; the installed package's version is not read.
        val versionCode: Int = 29600
        val versionName: String = "2.9.10"
        InvokeUnityUtils.handleVersionCode(versionCode, versionName)
    }

    override fun getLatestPhoto(): String? {
        return unityViewModel.getLatestPhoto()
    }

    override fun getLatestPhoto(callback: ImageSelectorCallback?) {
        unityViewModel.getLatestPhoto(callback)
    }


    override fun initPageNameAndReferPageName() {
        // This page name is used in trackClick from showImpressionShare.
        pageName = "unityPage"
    }

    override fun invalidToken() {
        Timber.e("invalidToken")
        // After logout completes, the activity finishes and the player is paused 100 ms later,
        // unless destruction cancels that coroutine first.
        UserManager.logout({
            finish()
            scheduleDelayedTask()
        })
    }

    //隐藏底部虚拟按键
    override fun HideBottomNavigation() {
        // Goes through lifecycleScope before applying immersive mode.
        lifecycleScope.launch(RequestParams(0, "", false)) {
            NavigationBarTools.setImmersiveMode(this@UnityPlayerActivity)
        }
    }

    override fun onCancel(p0: SHARE_MEDIA?) {
        // Cancel, result and error each re-enable shareGIF; onStart below leaves the lock set.
        shareReady = true
    }

    override fun onResult(p0: SHARE_MEDIA?) {
        shareReady = true
    }

    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
        shareReady = true
    }

    override fun onStart(p0: SHARE_MEDIA?) {
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The Unity player needs focus changes to pause or resume its input and rendering.
        PatiApplication.unityPlayer?.windowFocusChanged(hasFocus)
    }

    private val payReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts are handled only while PopupController has no current popup.
            val isTopPopItem = PopupController.getInstance().currentPopup() == null

            if (isTopPopItem && "com.drarivio.qmpd.PAY" == intent.action) {
                // A missing payState defaults to -1 and takes the failure branch.
                when (intent.getIntExtra("payState", -1)) {
                    -2 -> {
                        // Cancel: Unity gets -2 at once. The dialog's continue button posts the
                        // same order again, which the onCreate observer turns into a new
                        // PayManager.pay call; LiveData notifies observers even when the value is
                        // unchanged.
                        WonderDialog.Builder(context)
                            .setTitle(R.string.wallet_pay_cancel)
                            .setNegativeButton(R.string.cancel) { dialog: DialogInterface, p1: Int ->
                                dialog.dismiss()
                            }
                            .setPositiveButton(R.string.wallet_pay_continue) { dialog: DialogInterface, p1: Int ->
                                walletViewModel.orderInfo.postValue(walletViewModel.orderInfo.value)
                                dialog.dismiss()
                            }
                            .show()
                        payCallback?.onResult(-2)
                    }

                    0 -> {
                        // Success from the payment app starts a server check by out_trade_no.
                        // Unity is told only when checkOrderInfo delivers the result.
                        walletViewModel.orderInfo.value?.let {
                            walletViewModel.checkOrder("WX", it.out_trade_no)
                        }
                    }

                    else -> {
                        // Any other state shows the failure dialog and reports -1 without clearing
                        // payCallback.
                        WonderDialog.Builder(context).setTitle(R.string.wallet_pay_fail)
                            .setSingleButton(R.string.cancel) { dialog: DialogInterface, p1: Int -> dialog.dismiss() }
                            .show()
                        payCallback?.onResult(-1)
                    }
                }
            }
        }
    }

    /**
     * 延迟后设置或清除屏幕常亮标记
     */
    fun applyScreenFlag(delayMs: Long, keepScreenOn: Boolean) {
        // The wait runs under Dispatchers.IO, then withContext returns to the launch's dispatcher,
        // where the window flag is changed. Destroying the activity during the wait cancels the
        // change.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                delay(delayMs)
            }
            if (keepScreenOn) {
                window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    /**
     * Marks a task as pending, asks Unity to close every scene, then sets result 174 with the
     * given action flag.
     */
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

    /**
     * Sends a plain back press to Unity.
     */
    private class BackPressedTask {
        suspend fun execute() {
            InvokeUnityUtils.onBackPressed()
        }
    }

    /**
     * Reads pendingAction when execute runs, not when the task is built.
     */
    private class BackPressedLoadingTask(private val activity: UnityPlayerActivity) {
        suspend fun execute() {
            InvokeUnityUtils.onBackPressedToLoading(activity.pendingAction)
        }
    }

    /**
     * Restores orientation, quits the shared player and drops the reference, finishes, then clears
     * both delegates without checking which instance holds them.
     */
    private class QuitPlayerTask(private val activity: UnityPlayerActivity) {
        suspend fun execute() {
            activity.restoreScreenOrientation()
            PatiApplication.unityPlayer?.quit()
            PatiApplication.unityPlayer = null
            activity.finish()
            NativeInterface.delegate = null
            UnityStatsInterface.statsDelegate = null
        }
    }

    /**
     * Waits delayMillis under the IO dispatcher, then clears both delegates, pauses the player and
     * detaches it without destroying it, so a later initUnityPlayer can add it again.
     */
    private class CleanupPlayerTask(private val delayMillis: Long) {
        suspend fun execute() {
            // Wait on the dispatcher before releasing the shared player
            withContext(Dispatchers.IO) { DelayAction(delayMillis).execute() }

            NativeInterface.delegate = null
            UnityStatsInterface.statsDelegate = null

            PatiApplication.unityPlayer?.pause()
            (PatiApplication.unityPlayer?.parent as ViewGroup?)?.removeView(PatiApplication.unityPlayer)
        }

        /**
         * Only suspends for the given time.
         */
        private class DelayAction(private val delayMillis: Long) {
            suspend fun execute() {
                delay(delayMillis)
            }
        }
    }

    /**
     * Destroys the player and nulls the shared reference before finishing, so the pause scheduled
     * afterwards finds no player.
     */
    private class DestroyPlayerTask(private val activity: UnityPlayerActivity) {
        suspend fun execute() {
            PatiApplication.unityPlayer?.destroy()
            PatiApplication.unityPlayer = null
            activity.finish()

            activity.scheduleDelayedTask()
        }
    }

    /**
     * Attaches this activity to the shared music player controller.
     */
    private class ConfigureActivityTask(private val activity: UnityPlayerActivity) {
        suspend fun execute() {
            MusicPlayerController.instance.attach(activity)
        }
    }

    /**
     * Resumes the shared player if one exists.
     */
    private class ResumePlayerTask {
        suspend fun execute() {
            PatiApplication.unityPlayer?.resume()
        }
    }

    /**
     * Same flow as pay, with amount and count passed in the positions pay uses for shopType and
     * itemType, and description passed as the key.
     */
    private class WechatOrderTask(
        private val activity: UnityPlayerActivity,
        private val payCallBack: PayCallBack,
        private val amount: Int,
        private val count: Int,
        private val description: String
    ) {
        suspend fun execute() {
            activity.payCallback = payCallBack
            activity.walletViewModel.placeOrder("WX", amount, count, 0, description)
        }
    }
}
