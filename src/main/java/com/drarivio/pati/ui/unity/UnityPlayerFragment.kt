/*
 * Hosts one process-wide UnityPlayer inside a navigation fragment and acts as the native side of
 * the Unity bridge. It registers itself as NativeInterface's delegate and as UnityStatsInterface's
 * stats delegate, then answers Unity's calls for media, permissions, navigation, screen settings,
 * chat and analytics. onCreateView, or onStart when the container is empty, swaps a fresh
 * SurfaceView into the player by reflection and re-parents the player into this fragment. The
 * lifecycle callbacks forward pause, resume, start, stop and low-memory to the player.
 * onViewCreated pushes scene arguments and the current user to Unity, or, for a pati deep link,
 * runs mzLogin first.
 */
package com.drarivio.pati.ui.unity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.gson.Gson

import com.drarivio.pati.common.EventTracker
import com.drarivio.pati.NavGraphDirections
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.R
import com.drarivio.pati.media.MediaScanner
import com.drarivio.pati.model.FantasticBean
import com.drarivio.pati.model.MediaBean
import com.drarivio.pati.model.MomentMediaData
import com.drarivio.pati.model.Self
import com.drarivio.pati.model.UnitySceneArgs
import com.drarivio.pati.repository.UserRepository
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.base.BaseFragment
import com.drarivio.pati.ui.album.ImagePicker
import com.drarivio.pati.ui.cameralibrary.CameraActivity
import com.drarivio.pati.ui.cameralibrary.JCameraView
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.util.UriPathResolver
import com.drarivio.unitylib.ImageSelectorCallback
import com.drarivio.unitylib.NativeInterface
import com.drarivio.unitylib.PermissionCallback
import com.drarivio.unitylib.UnityDataBean
import com.drarivio.unitylib.UnityStatsInterface
import com.unity3d.player.UnityPlayer
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.drarivio.pati.common.music.player.MusicPlayerController
import com.drarivio.pati.ui.MainActivity
import com.drarivio.pati.ui.chat.ChatActivity
import com.drarivio.pati.ui.chat.ConversationListActivity
import com.drarivio.pati.ui.unity.chat.ChatMessageReceiveCallback
import com.drarivio.pati.ui.unity.chat.ChatMessageSendCallback
import com.drarivio.pati.ui.unity.chat.ChatRoomOperationCallback
import com.drarivio.pati.ui.unity.chat.ChatTotalUnreadCountCallBack
import com.drarivio.pati.ui.unity.chat.ChatUnreadCountChangedListener
import com.drarivio.pati.ui.unity.pay.PayCallBack
import com.drarivio.pati.utils.NavigationBarTools
import com.drarivio.pati.util.app.LogoutHelper
import com.drarivio.unitylib.InputCallback
import com.drarivio.unitylib.utils.InvokeUnityUtils
import common.core.analytics.PageTracker
import io.rong.imlib.RongIMClient
import lib.shared.core.helper.RongUnreadRelay
import app.base.util.codec.StringBytes

import timber.log.Timber

import org.json.JSONObject

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlin.system.exitProcess

class UnityPlayerFragment : BaseFragment(), NativeInterface.Delegate, UnityStatsInterface.StatsDelegate {
    companion object {
        const val TAG = "UnityPlayerFragment"
        const val REQUEST_IMAGE = 1
        const val REQUEST_MUSIC = 2

        /**
         * Held in the companion so one player outlives every fragment instance. It is created with
         * the application context, and each instance detaches it from its previous parent before
         * adopting it.
         */
        @SuppressLint("StaticFieldLeak")
        var player: UnityPlayer? = null

        /**
         * Overwritten from the nav args on each onViewCreated, so it holds the scene of the
         * instance that was created most recently.
         */
        var sceneName: String? = null

        /**
         * Static, so only the first SurfaceView built after process start or after an onDestroy
         * gets setSizeFromLayout and setZOrderOnTop. onDestroy sets it back to true.
         */
        private var sizeFromLayoutPending = true

        /**
         * Creates the player lazily. Repeated calls keep the existing player, so Unity is never
         * started twice.
         */
        fun ensurePlayer() {
            if (player == null) {
                player = UnityPlayer(PatiApplication.application)
            }
        }
    }

    private val args: UnityPlayerFragmentArgs by navArgs()

    private var container: ViewGroup? = null
    private var sceneArgs: UnitySceneArgs? = null
    /**
     * Set by selectImage and kept until replaced. Being internal, it is visible across the module
     * and not only inside this class.
     */
    internal var imageSelectorCallback: ImageSelectorCallback? = null
    private var musicCallback: ImageSelectorCallback? = null
    /**
     * Set by the first processBack. Every later call on the same instance returns early, so the
     * back handling runs at most once.
     */
    private var backing: Boolean = false
    var accessToken: String? = null

    /**
     * Returns JSON for the newest jpeg or png whose path contains /DCIM/avatar, or for the newest
     * matching mp4 from getLastVideo, whichever has the larger time value.
     */
    override fun getLatestPhoto(): String? {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DISPLAY_NAME)
        var imageBean: MediaBean? = null
        // Filters by the two MIME types and a LIKE pattern on the file path, newest DATE_MODIFIED
        // first. Only the first row is read, and a null cursor leaves imageBean null.
        baseActivity.contentResolver
                .query(uri, projection, "(" + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?) And " + MediaStore.Images.Media.DATA + " like ? ", arrayOf("image/jpeg", "image/png", "%/DCIM/avatar%"), MediaStore.Images.ImageColumns.DATE_MODIFIED + " desc")
                ?.apply {
                    if (moveToFirst()) {
                        val path = getString(getColumnIndex(MediaStore.Images.Media.DATA))
                        // Converts to kilobytes by integer division, so 2,500,000 bytes becomes
                        // 2441 and anything under 1024 bytes becomes 0.
                        val size = getInt(getColumnIndex(MediaStore.Images.Media.SIZE)) / 1024
                        val name = getString(getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME))
                        val dateModified = File(path).lastModified()
                        imageBean = MediaBean(0, path, null, 0, size.toLong(), name, dateModified)
                        Timber.i("imagePath${imageBean!!.path}")
                    }
                    close()
                }
        val videoPath = getLastVideo()
        Timber.i("videoPath${videoPath?.path}")
        // The video's time is multiplied by 1000 before comparing, while the image side is taken
        // as is. For example, image time 1,700,000,000,500 against video time 1,700,000,000 gives
        // 1,700,000,000,000, so the image wins. Equal values or two missing beans choose the video
        // side.
        return if ((imageBean?.time ?: 0L) > (videoPath?.time ?: 0L) * 1000L) {
            Gson().toJson(imageBean)
        } else {
            Gson().toJson(videoPath)
        }
    }

    /**
     * The outcome is judged from data alone, not from resultCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_IMAGE -> {
                val photos = if (data != null) {
                    ImagePicker.getImages(data)
                } else {
                    null
                }
                Timber.d("unity select image: $photos")
                if (photos != null && photos.isNotEmpty()) {
                    // Delivery is posted to the view's queue. If the view is already gone, view is
                    // null and the photos are dropped.
                    view?.post(ImageSelectedRunnable(this@UnityPlayerFragment, photos))
                }
            }

            REQUEST_MUSIC -> {
                if (musicCallback != null) {
                    if (data == null) {
                        // A null intent counts as a cancel. An intent without a Uri calls neither
                        // onCancelled nor selected.
                        musicCallback?.onCancelled()
                    }
                    data?.data?.let { uri ->
                        musicCallback?.apply {
                            // An unresolvable Uri reaches the callback as an empty string, not as
                            // null.
                            selected(UriPathResolver.getPath(this@UnityPlayerFragment.baseActivity, uri).orEmpty())
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Only the nav_hold_position animation gets UnityAnimationListener. Every other transition
     * uses the default behaviour.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (nextAnim == R.anim.nav_hold_position) {
            AnimationUtils.loadAnimation(requireContext(), nextAnim).apply {
                setAnimationListener(UnityAnimationListener(this@UnityPlayerFragment))
            }
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    /**
     * Returns the shared player itself as the fragment's root view, after giving it a new
     * SurfaceView. The container is remembered so onStart can rebuild into it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.container = container
        Timber.i("onCreateView")
        if (player == null) {
            player = UnityPlayer(PatiApplication.application)
        }
        NativeInterface.preloadDelegate = null
        // The player is paused before its surface is swapped. onResume later restores focus and
        // resumes it.
        player?.pause()
        NativeInterface.delegate = this
        (player?.parent as? ViewGroup)?.removeView(player)
        val surfaceView = SurfaceView(PatiApplication.application)
        surfaceView.isFocusable = true
        surfaceView.isFocusableInTouchMode = true
        surfaceView.holder.addCallback(UnitySurfaceCallback())
        // 仅首次创建时让 Surface 尺寸跟随布局
        if (ScreenUtils.isApply() && sizeFromLayoutPending) {
            sizeFromLayoutPending = false
            val surfaceHolder = surfaceView.holder
            surfaceHolder.setSizeFromLayout()
            surfaceView.setZOrderOnTop(true)
        }
        if (NativeInterface.preload) {
            Timber.i("unityPlayer removeAllViews ")
            // With preload set, the player may still hold earlier views, so they are cleared
            // before the new surface is added.
            player?.removeAllViews()
        }
        // 替换 UnityPlayer 内部持有的 SurfaceView
        UnityPlayer::class.java.getDeclaredField("r").apply {
            // The field is not public, so access must be forced. If the player class has no field
            // named r, getDeclaredField throws NoSuchFieldException here.
            isAccessible = true
            set(player, surfaceView)
        }
        player?.addView(surfaceView)
        return player
    }

    /**
     * Resets the size flag so the next instance re-applies setSizeFromLayout. It strips the
     * player's surfaces and detaches it, but keeps the player object in the companion.
     */
    override fun onDestroy() {
        Timber.i("onDestroy")
        sizeFromLayoutPending = true
        player?.removeAllViews()
        (player?.parent as? ViewGroup)?.removeView(player)
        super.onDestroy()
    }

    override fun onDestroyView() {
        Timber.i("onDestroyView")
        // Clears the static hooks set in onCreateView and onViewCreated, plus the music callback,
        // so later picks cannot reach this instance.
        NativeInterface.delegate = null
        UnityStatsInterface.statsDelegate = null
        musicCallback = null
        super.onDestroyView()
    }

    override fun onEvent(json: String, reportType: Int) {
        EventTracker.onEvent(json)
    }

    override fun onFinish() {
        baseActivity.finish()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Timber.i("onLowMemory")
        player?.lowMemory()
    }

    override fun onPause() {
        super.onPause()
        Timber.i("onPause")
        player?.pause()
        player?.windowFocusChanged(false)
    }

    override fun onRestart(resCode: Int) {
        PatiApplication.restartApp(resCode)
    }

    override fun onResume() {
        super.onResume()
        Timber.i("onResume")
        player?.windowFocusChanged(true)
        player?.resume()
    }

    /**
     * Rebuilds only when the remembered container has no children. It repeats the surface swap
     * from onCreateView, adds the player directly to the container and calls onViewCreated by hand
     * so the scene args and delegates are pushed again. A null container skips all of this, and
     * start() runs either way.
     */
    override fun onStart() {
        super.onStart()
        Timber.i("onStart")
        if (container != null && container?.childCount == 0) {
            ensurePlayer()
            player?.pause()
            NativeInterface.delegate = this
            val surfaceView = SurfaceView(PatiApplication.application)
            surfaceView.isFocusable = true
            surfaceView.isFocusableInTouchMode = true
            surfaceView.holder.addCallback(UnityStartSurfaceCallback())
            // 仅首次创建时让 Surface 尺寸跟随布局
            if (ScreenUtils.isApply() && sizeFromLayoutPending) {
                sizeFromLayoutPending = false
                val surfaceHolder = surfaceView.holder
                surfaceHolder.setSizeFromLayout()
                surfaceView.setZOrderOnTop(true)
            }
            // 替换 UnityPlayer 内部持有的 SurfaceView
            UnityPlayer::class.java.getDeclaredField("r").apply {
                isAccessible = true
                set(player, surfaceView)
            }
            // Unlike onCreateView, old views are always cleared here, whatever the preload
            // setting.
            player?.removeAllViews()
            player?.addView(surfaceView)
            (player?.parent as? ViewGroup)?.removeView(player)
            container?.addView(player)
            player?.let { onViewCreated(it, null) }
        }
        player?.start()
    }

    override fun onStop() {
        super.onStop()
        Timber.i("onStop")
        player?.stop()
    }

    /**
     * Reads the nav args, publishes them to NativeInterface and registers the stats delegate.
     * Which user info Unity gets depends on whether the activity was opened with a data Uri.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.i("onViewCreated")
        sceneArgs = args.sceneArgs
        useDarkStatusBar(args.page)
        sceneName = args.sceneName
        UnityStatsInterface.statsDelegate = this
        NativeInterface.sceneArgs = sceneArgs
        if (baseActivity.intent.data == null) {
            // mzSelfInfo is cleared so that on a normal launch Unity receives the regular user via
            // selfInfo.
            NativeInterface.mzSelfInfo = null

            sceneArgs?.let { args ->
                UserManager.getSelf()?.let {
                    NativeInterface.selfInfo = Gson().toJson(it)
                    // The user is sent twice: as a JSON string stored in NativeInterface, and as
                    // bytes pushed through selfInfoChanged when a unityInterface exists.
                    NativeInterface.unityInterface?.selfInfoChanged(UnityDataBean(StringBytes.toBytes(Gson().toJson(it))))
                }

                // Runs SceneArgsLoader on a later pass of the main thread. Nothing is loaded when
                // sceneArgs is null.
                addDisposable(AndroidSchedulers.mainThread()
                        .scheduleDirect(SceneArgsLoader(args)))
            }
        } else {
            baseActivity.intent.data?.run {
                // Only the pati scheme with one of the two paths below does anything. Any other
                // Uri skips both the user push and the scene loader.
                if (scheme == "pati") {
                    when (path) {
                        "/qmnlAr" -> {
                            addDisposable(mzLogin()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(QmnlArLoader(this@UnityPlayerFragment), QmnlArErrorHandler()))
                        }

                        "/scene_pinch_face" -> {
                            addDisposable(mzLogin()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(PinchFaceLoader(this@UnityPlayerFragment), PinchFaceErrorHandler()))
                        }
                    }
                }
            }
        }
        // Scene 26 opens the music list as soon as the view is set up.
        if (sceneArgs?.scene == 26) {
            MusicPlayerController.instance.showMusicList(baseActivity)
        }
    }

    override fun processBack() {
        if (backing) {
            Timber.d("processBack, break")
            return
        }
        backing = true
        baseActivity.intent.data?.run {
            if (scheme == "pati") {
                // For pati deep links, BackProcessTask is posted to run after this method
                // finishes. super.onBackPressed runs first, in the same call.
                AndroidSchedulers.mainThread().scheduleDirect(BackProcessTask(this@UnityPlayerFragment))
            }
        }
        super.onBackPressed()
        Timber.d("processBack")
    }

    /**
     * A null permission never reaches the callback. Success and failure are routed to their
     * handlers with this fragment and the callback.
     */
    override fun requestPermission(permission: String?, callback: PermissionCallback?) {
        permission?.let {
            addDisposable(requestPermission(it).subscribe(PermissionSuccessHandler(this, callback), PermissionErrorHandler(this, callback)))
        }
    }

    fun scanFile(path: String) {
        MediaScanner.scan(File(path))
    }

    /**
     * Requests the picker without the system album and without cropping.
     */
    fun selectImage(callback: ImageSelectorCallback?) {
        selectImage(false, false, callback)
    }

    fun startMZQMNL() {
        val packageName = "com.drarivio.qmpd.mz"
        // Returns null when no app with that package is installed, and then nothing happens.
        val launch = baseActivity.packageManager.getLaunchIntentForPackage(packageName)
        if (launch != null) {
            startActivity(launch)
        }
    }

    /**
     * The callback is kept until onActivityResult or onDestroyView. The chooser only lists apps
     * that accept audio/mpeg.
     */
    override fun startMusic(callback: ImageSelectorCallback?) {
        this.musicCallback = callback
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "audio/mpeg"
        startActivityForResult(Intent.createChooser(intent, "选择音频"), REQUEST_MUSIC)
    }

    override fun startPhoto(path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // Builds a file Uri from the raw path and hands it to any viewer that accepts images.
        intent.setDataAndType(Uri.fromFile(File(path)), "image/*")
        startActivity(intent)
    }

    /**
     * Creates the source on the io scheduler and maps it through MzLoginMapper and MzLoginHandler.
     * Because RxJava honours the subscribeOn nearest the source, the second subscribeOn has no
     * effect. Results arrive on the main thread.
     */
    fun mzLogin(): Single<Self> = Single.create(MzLoginSource(this))
            .subscribeOn(Schedulers.io())
            .flatMap(MzLoginMapper(this))
            .flatMap(MzLoginHandler(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Returns the newest video/mp4 under a path containing /DCIM/avatar, with its duration, size
     * in KB, name, DATE_MODIFIED in seconds and a cover path. Returns null when nothing matches or
     * the query returns null.
     */
    private fun getLastVideo(): MediaBean? {
        var mediaBean: MediaBean? = null
        val videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_MODIFIED
        )
        //按照修改时间倒序
        val sortOrder = MediaStore.Video.Media.DATE_MODIFIED + " desc"
        baseActivity.contentResolver
                .query(videoUri, projection, MediaStore.Video.Media.MIME_TYPE + "=? And " + MediaStore.Video.Media.DATA + " like ? ", arrayOf("video/mp4", "%/DCIM/avatar%"), sortOrder)
                ?.apply {
                    if (moveToFirst()) {
                        val id = getInt(getColumnIndex(MediaStore.Video.Media._ID))
                        val path = getString(getColumnIndex(MediaStore.Video.Media.DATA))
                        val time = getInt(getColumnIndex(MediaStore.Video.Media.DURATION))
                        var size = getLong(getColumnIndex(MediaStore.Video.Media.SIZE))
                        size /= 1024
                        val dateMadified = getLong(getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED))
                        // A negative reported size falls back to the file length on disk, also in
                        // kilobytes.
                        if (size < 0) {
                            val file = File(path)
                            size = file.length() / 1024
                        }
                        val videoName = getString(getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME))
                        // The return value is discarded. The cover path comes from the thumbnail
                        // query below.
                        MediaStore.Video.Thumbnails.getThumbnail(baseActivity.contentResolver, id.toLong(), MediaStore.Video.Thumbnails.MICRO_KIND, null)
                        val mProjection = arrayOf(MediaStore.Video.Thumbnails._ID,
                                MediaStore.Video.Thumbnails.DATA)
                        var coverPath = ""
                        baseActivity.contentResolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, mProjection,
                                MediaStore.Video.Thumbnails.VIDEO_ID + "=?",
                                arrayOf(id.toString()), null)?.apply {
                            // When several thumbnail rows match, the last one read wins. With
                            // none, the cover path stays an empty string.
                            while (moveToNext()) {
                                coverPath = getString(getColumnIndex(MediaStore.Video.Thumbnails.DATA))
                            }
                            close()
                        }
                        mediaBean = MediaBean(1, path, coverPath, time, size.toLong(), videoName, dateMadified)
                    }
                    close()
                }
        return mediaBean
    }

    /**
     * 选择图片
     *
     * @param hasSystem true 加载系统相册, false 不加载系统相册
     * @param hasCrop   true 加载截图裁切功能, false 不加载截图裁切功能
     * @param callback  图片选中回调
     */
    fun selectImage(hasSystem: Boolean, hasCrop: Boolean, callback: ImageSelectorCallback?) {
        this.imageSelectorCallback = callback
        // Both storage permissions are requested together. PermissionResultHandler gets the crop
        // and album flags to open the picker later.
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).run {
            addDisposable(requestPermissions(this).subscribe(PermissionResultHandler(this@UnityPlayerFragment, hasSystem, hasCrop), PermissionResultError()))
        }
    }

    /**
     * Refreshes the token and reports the outcome through the two consumers. The subscription is
     * not added to the fragment's disposables, so it is not cancelled with the fragment.
     */
    @SuppressLint("CheckResult")
    override fun invalidToken() {
        UserRepository.refreshToken()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TokenSuccessConsumer(), TokenErrorConsumer())

    }

    /**
     * Dispatches on Unity's numeric destination code. Codes not listed below are ignored after
     * logging.
     */
    override fun navigate(dest: Int, args: String?) {
        Timber.tag(TAG).d("navigate, dest: $dest, args: $args")
        when (dest) {
            1001 -> {
                CameraActivity.start(baseActivity, JCameraView.defaultState, REQUEST_IMAGE)
            }
            1002 -> {
                // args must parse as a Long: "123" navigates with uid 123, while "abc" or null
                // gives null, and nothing happens.
                val uid = args?.runCatching { toLong() }?.getOrNull()
                uid?.run { findNavController().navigate(UnityPlayerFragmentDirections.actionToTrendsHomeList(findNavController().currentDestination?.label.toString(), this)) }
                Timber.d("navigate to user moment list, uid: $uid")
            }
            1003 -> {
                // A missing key or bad JSON makes getString throw, which is caught. The
                // post-moment screen then still opens, with null media data.
                val data = try {
                    if (args != null) {
                        JSONObject(args).run {
                            val videoPath = getString("videoPath")
                            val videoFramePath = getString("videoFramePath")
                            if (videoPath.isNullOrEmpty() || videoFramePath.isNullOrEmpty()) {
                                null
                            } else {
                                MomentMediaData(listOf(videoFramePath), videoPath)
                            }
                        }
                    } else {
                        null
                    }

                } catch (ignored: Exception) {
                    null
                }
                findNavController().navigate(UnityPlayerFragmentDirections.actionPostMoment(findNavController().currentDestination?.label.toString(), null, data))
            }
            1004 -> {
                findNavController().navigate(UnityPlayerFragmentDirections.actionToComplete(findNavController().currentDestination?.label.toString()))
            }
            1005, 1012, 1013 -> {
                // On editBirthdayPage, bit 2 is OR-ed into initStatus (for example 5 becomes 7)
                // and the user is updated. On any other page, these codes go to login.
                if (this.args.page == "editBirthdayPage") {
                    UserManager.getSelf()?.let { self ->
                        val bitmask = self.initStatus or 2
                        addDisposable(UserRepository.updateUser(initStatus = bitmask)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(UserUpdateHandler(this@UnityPlayerFragment), UpdateInitStatusError()))
                    }
                } else {
                    findNavController().navigate(NavGraphDirections.actionToLogin(findNavController().currentDestination?.label.toString()))
                }
            }
            1008 -> {
                val self = UserManager.getSelf()
                // Registration is chosen only for a known user whose initStatus has bit 4 clear
                // (for example 3). A null user or a set bit leads to login.
                if (self != null && (self.initStatus and 4) == 0) {
                    findNavController().navigate(NavGraphDirections.actionToRegistration(sourcePage = findNavController().currentDestination?.label.toString()))
                } else {
                    findNavController().navigate(NavGraphDirections.actionToLogin(findNavController().currentDestination?.label.toString()))
                }
            }
            1010 -> {
                // Any missing key or bad JSON is swallowed, and no navigation happens. showExt is
                // the only optional key.
                try {
                    if (args != null) {
                        JSONObject(args).run {
                            val video = getString("video")
                            val videoCover = getString("videoCover")
                            val musicId = getLong("musicId")
                            val bgId = getLong("bgId")
                            val poseId = getLong("poseId")
                            val showExt: String? = if (has("showExt")) {
                                getString("showExt")
                            } else {
                                null
                            }
                            // Empty strings or any negative id stop the navigation without an
                            // error.
                            if (!video.isNullOrEmpty() && !videoCover.isNullOrEmpty() && musicId >= 0 && bgId >= 0 && poseId >= 0) {
                                findNavController().navigate(NavGraphDirections.actionPostFantastic(findNavController().currentDestination?.label.toString(), pageName, FantasticBean(video, videoCover, musicId, bgId, poseId, showExt)))
                            }
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
            1020 -> {
                // The path is handed to SelectedPhotoLoader on the main thread. A null args does
                // nothing.
                args?.let { path ->
                    addDisposable(AndroidSchedulers.mainThread().scheduleDirect(SelectedPhotoLoader(path)))
                }
            }
        }
    }

    /**
     * For pati deep links, the regular user is pushed back to Unity before leaving.
     * super.onBackPressed runs only if a user exists.
     */
    override fun onBackPressed() {
        Timber.i("onBackPressed")

        val uri = baseActivity.intent.data
        if (uri != null && uri.scheme == "pati") {
            NativeInterface.mzSelfInfo = null

            UserManager.getSelf()?.let {
                NativeInterface.selfInfo = Gson().toJson(it)
                NativeInterface.unityInterface?.selfInfoChanged(UnityDataBean(StringBytes.toBytes(NativeInterface.selfInfo!!)))
                super.onBackPressed()
                // Leaving the pinch-face link destroys the shared player and ends the process. The
                // code after this block is never reached.
                if (uri.path == "/scene_pinch_face") {
                    player?.destroy()
                    player = null
                    exitProcess(0)
                }
            }
        }
        getLatestPhoto()
        // BackPressedRunnable runs on a later main-thread pass, whatever the Uri was.
        AndroidSchedulers.mainThread().scheduleDirect(BackPressedRunnable())
    }

    override fun onBtnClickEvent(pageName: String, btnName: String, json: String) {
        // The tracker builders may return null, and then nothing is reported.
        PageTracker.buildClickParams(pageName, btnName, json)?.let { LogoutHelper.report(it) }
    }

    override fun onContentExposureEvent(pageName: String, contentName: String, json: String) {
        PageTracker.buildExposureParams(pageName, contentName, json)?.let { LogoutHelper.report(it) }
    }

    override fun onOtherEvent(pageName: String, otherName: String, json: String) {
        PageTracker.buildOtherParams(pageName, otherName, json)?.let { LogoutHelper.report(it) }
    }

    override fun onPageExposureEvent(pageName: String, referPageName: String, duration: Long) {
        // Empty page names and non-positive durations, such as 0, are dropped.
        if (pageName.isNotEmpty() && duration > 0L) {
            EventTracker.trackPageDuration(pageName, referPageName, duration)
        }
    }

    /**
     * noGif is not passed on. Only the album and crop flags reach the picker.
     */
    override fun selectImage(callback: ImageSelectorCallback?, hasSystem: Boolean, hasCrop: Boolean, noGif: Boolean) {
        selectImage(hasSystem, hasCrop, callback)
    }

    override fun scanFile(path: String, callback: ImageSelectorCallback?) {
        scanFile(path)
    }

    /**
     * Runs both MediaStore queries on the calling thread and returns the JSON straight to the
     * callback.
     */
    override fun getLatestPhoto(callback: ImageSelectorCallback?) {
        callback?.selected(getLatestPhoto())
    }

    override fun startPhoto4App(path: String?) {
        path?.let { startPhoto(it) }
    }

    override fun choiceBackgroundMusic() {
        MusicPlayerController.instance.showMusicList(baseActivity)
    }

    override fun playNextBackgroundMusic() {
        MusicPlayerController.instance.playNext(baseActivity)
    }

    /**
     * The result is pushed to Unity through InvokeUnityUtils, not returned. A null versionName is
     * sent as an empty string.
     */
    override fun getVersionCode() {
        val info = baseActivity.packageManager.getPackageInfo(baseActivity.packageName, 0)
        InvokeUnityUtils.handleVersionCode(info.versionCode, info.versionName.orEmpty())
    }

    override fun setScreenOrientation(orientation: Int) {
        // The request is skipped when the current configuration value already equals the given
        // orientation.
        if (resources.configuration.orientation != orientation) {
            baseActivity.requestedOrientation = orientation
        }
    }

    override fun restoreScreenOrientation() {
        // MainActivity.tabIndex is used as the orientation to restore, through
        // setScreenOrientation.
        if (resources.configuration.orientation != MainActivity.tabIndex) {
            setScreenOrientation(MainActivity.tabIndex)
        }
    }

    override fun setScreenStatu(keepOn: Boolean) {
        // Toggles FLAG_KEEP_SCREEN_ON on the hosting activity's window, so the setting outlasts
        // this fragment until it is cleared.
        if (keepOn) {
            baseActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            baseActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun HideBottomNavigation() {
        NavigationBarTools.setImmersiveMode(baseActivity)
    }

    override fun openConversationListActivity() {
        startActivity(Intent(baseActivity, ConversationListActivity::class.java).putExtras(bundleOf("chat_open_from_unity" to true)))
    }

    /**
     * A null uid does nothing. Otherwise uid must parse as a Long, and the flags mark the chat as
     * opened from Unity.
     */
    override fun openChatActivity(uid: String?, type: Int) {
        uid?.let {
            startActivity(Intent(baseActivity, ChatActivity::class.java).putExtras(bundleOf(
                    "conversation_uid" to it.toLong(), "conversation_type" to type,
                    "chat_open_from_unity" to true, "fromPage" to "unity")))
        }
    }

    override fun openTransparentActivity() {
        startActivity(Intent(baseActivity, TransparentActivity::class.java))
    }

    override fun getChatTotalUnreadCount(callBack: ChatTotalUnreadCountCallBack?) {
        // The count is reported asynchronously through the relay callback, which wraps a callBack
        // that may be null.
        RongIMClient.getInstance().getTotalUnreadCount(RongUnreadRelay.UnreadCountCallback(callBack))
    }

    // The room, chat, keyboard, pay and share calls belong to UnityPlayerActivity, where rooms and
    // games (scenes above 10000) run; this page only logs them.
    override fun isShowPet(): Boolean = false

    /**
     * Each of these overrides only logs and returns Unit, so the callbacks they receive, such as
     * InputCallback or PayCallBack, are never invoked here.
     */
    override fun startKeyboard(initText: String?, confirmText: String?, hint: String?, length: Int, layoutType: Int, callback: InputCallback?) =
            Timber.tag(TAG).d("startKeyboard: not on this page")

    override fun pay(shopType: Int, itemType: Int, key: String, callback: PayCallBack?) = Timber.tag(TAG).d("pay: not on this page")

    override fun showRechargeView(type: Int, callback: PayCallBack?) = Timber.tag(TAG).d("showRechargeView: not on this page")

    override fun feedBack(type: String?) = Timber.tag(TAG).d("feedBack: not on this page")

    override fun showImpressionShare() = Timber.tag(TAG).d("showImpressionShare: not on this page")

    override fun sendTextMessage(chatType: Int, uid: String, text: String, callback: ChatMessageSendCallback?) =
            Timber.tag(TAG).d("sendTextMessage: not on this page")

    override fun sendCommandMessage(chatType: Int, uid: String, name: String, data: String, callback: ChatMessageSendCallback?) =
            Timber.tag(TAG).d("sendCommandMessage: not on this page")

    override fun setOnReceiveMessageListener(callback: ChatMessageReceiveCallback?) = Timber.tag(TAG).d("setOnReceiveMessageListener: not on this page")

    override fun setOnUnreadCountChangedListener(listener: ChatUnreadCountChangedListener?) = Timber.tag(TAG).d("setOnUnreadCountChangedListener: not on this page")

    override fun joinChatRoom(chatRoomId: String?, defMessageCount: Int, callback: ChatRoomOperationCallback?) = Timber.tag(TAG).d("joinChatRoom: not on this page")

    override fun quitChatRoom(chatRoomId: String?, callback: ChatRoomOperationCallback?) = Timber.tag(TAG).d("quitChatRoom: not on this page")

    override fun outMicro() = Timber.tag(TAG).d("outMicro: not on this page")

    override fun onRefreshChatRoomInfo(roomId: Long) = Timber.tag(TAG).d("onRefreshChatRoomInfo: not on this page")

    override fun shareChatRoom(sceneTag: Int) = Timber.tag(TAG).d("shareChatRoom: not on this page")

    override fun unityBackToHome(action: Int, data: String?) = Timber.tag(TAG).d("unityBackToHome: not on this page")

    override fun shareGIF(platform: Int, path: String, type: Int, menId: Int) = Timber.tag(TAG).d("shareGIF: not on this page")

    override fun saveGIF(tmpPath: String, destPath: String, menId: Int) = Timber.tag(TAG).d("saveGIF: not on this page")
}
