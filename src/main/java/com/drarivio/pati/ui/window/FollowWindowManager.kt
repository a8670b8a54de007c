/*
 * Shows a full-width prompt near the top of the activity window that asks the user to follow
 * someone, one queued message at a time. FollowMessageManager holds the queue; while the activity
 * is resumed its messageData emissions trigger show, which takes the top message, fills the views,
 * attaches rootView, reports an exposure and waits seven seconds before calling dismiss. dismiss
 * reports why the prompt went away, detaches the view and calls show again while messages remain,
 * so queued users appear in turn. A tap on the confirm view or an upward swipe cancels the wait
 * and dismisses early; the tap also sends a follow request in the application scope and caches the
 * updated user. On destroy the window, view and context references are released.
 */
package com.drarivio.pati.ui.window

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope

import com.sytaren.view.OverlapStrokeTextView
import com.google.gson.JsonSyntaxException
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseStatsActivity
import com.drarivio.pati.data.local.db.AppDatabase
import com.drarivio.pati.model.User
import com.drarivio.pati.model.manager.UserSimpleInfoManager

import app.common.core.net.api.ApiClient
import com.drarivio.pati.net.error.ApiException
import app.common.core.net.api.NetworkException
import com.drarivio.pati.common.EventTracker
import shared.app.base.ext.loadAvatar
import com.drarivio.pati.common.util.ScreenUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import logging.core.Logger

import org.json.JSONException

import retrofit2.HttpException

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Collections

import kotlin.io.NoSuchFileException

/**
 * @desc 加关注窗口管理者
 */
@SuppressLint("ClickableViewAccessibility")
class FollowWindowManager(
    context: Context
) :
    LifecycleObserver, View.OnTouchListener, View.OnClickListener {

    /**
     * Nullable so destroy can drop the reference to the activity.
     */
    private var context: Context? = context

    private var windowManager: WindowManager? =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * Inflated with no parent; its size and position come only from layoutParams when it is added
     * to the window.
     */
    private var rootView: View? = LayoutInflater.from(context).inflate(R.layout.pop_follow, null)

    /**
     * Declared after windowManager because createLayoutParams reads it, so the property order must
     * stay this way.
     */
    private var layoutParams: WindowManager.LayoutParams = createLayoutParams()

    /**
     * Coroutine started by show; cancelling it ends the seven-second wait before its trailing
     * dismiss runs, so an early dismiss is not followed by a second one.
     */
    private var dismissJob: Job? = null

    private var avatarView: ImageView? = rootView?.findViewById(R.id.follow_avatar)
    private var nameView: TextView? = rootView?.findViewById(R.id.follow_name)
    private var contentView: TextView? = rootView?.findViewById(R.id.follow_content)
    private var sureView: OverlapStrokeTextView? = rootView?.findViewById(R.id.follow_sure)

    /**
     * Set before the display coroutine starts and cleared only in removeView, so repeated show
     * calls in between return at once.
     */
    private var isShowing = false
    /**
     * Message currently on screen, read by dismiss for tracking and by onClick for the follow
     * request.
     */
    private var user: User? = null

    /**
     * Y of the last ACTION_DOWN, measured in rootView's own coordinates.
     */
    private var touchStartY = 0f

    init {
        sureView?.setOnClickListener(this)
        rootView?.setOnTouchListener(this)
    }

    /**
     * Sends the disappearance event whenever a user is set, even when nothing is attached. destory
     * = true skips detaching and the chain to the next message, since destroy detaches the view
     * itself afterwards.
     */
    @Synchronized
    private fun dismiss(type: String = RESULT_DEFAULT, destory: Boolean = false) {
        user?.let {
            val eventExtra: MutableMap<String, String> = mutableMapOf()
            eventExtra["id"] = it.uid.toString()
            eventExtra["type"] = if (it.isFriend()) "2" else "1" // 1.普通用户；2.好友
            eventExtra["result"] = type // 弹窗消失原因 0.未处理 1.销毁 2.上滑消除 3.点击确认关注
            EventTracker.trackEvent("", "globalTopPromptDisappear", eventExtra)
        }

        // removeView clears isShowing first, so the show call below is not stopped by its own
        // guard.
        if (isShowing && !destory) {
            removeView()
            if (FollowMessageManager.isNotEmpty()) {
                show()
            }
        }
    }

    private fun removeView() {
        // Only attached views are removed, because WindowManager throws for a view it does not
        // hold; the flag is reset either way.
        if (rootView?.isAttachedToWindow == true) {
            windowManager?.removeViewImmediate(rootView)
        }
        isShowing = false
    }

    fun isShowing(): Boolean {
        return isShowing
    }

    /**
     * Stops reacting to queue changes while paused; does nothing when the context is not a
     * LifecycleOwner.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun removeObserver() {
        (context as? LifecycleOwner)?.also {
            FollowMessageManager.messageData.removeObservers(it)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun addObserver() {
        (context as? LifecycleOwner)?.also {
            // Each non-empty emission calls show, which returns while a prompt is visible, so
            // later messages wait for the dismiss chain.
            FollowMessageManager.messageData.observe(it) { data ->
                if (data.isNotEmpty()) {
                    show()
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        // Cancelled first so the pending coroutine cannot reach dismiss after the references below
        // are cleared.
        dismissJob?.cancel()
        dismiss(type = RESULT_DESTROY, destory = true)
        removeView()
        windowManager = null
        rootView = null
        context = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun show() {
        // removeView before showing drops any view still attached from an earlier run.
        if (isShowing) return
        removeView()
        isShowing = true
        // Run in the activity's lifecycleScope so it ends with the activity; when the context is
        // not a BaseStatsActivity no coroutine is launched.
        val topActivity = context as? BaseStatsActivity<*>
        dismissJob = topActivity?.lifecycleScope?.launch {
            if (FollowMessageManager.isNotEmpty()) {
                user = FollowMessageManager.getTopMessage()
                user?.also {
                    avatarView?.also { view -> view.loadAvatar(it.icon) }
                    nameView?.text = it.name.toString()
                    // friend == 3 selects the second tip and the ok label; onClick sets friend to
                    // 3 after a successful follow, so that user would then get these texts.
                    contentView?.setText(if (it.friend == 3) R.string.follow_window_tips2 else R.string.follow_window_tips)
                    sureView?.text =
                        (context?.resources?.getString(if (it.friend == 3) R.string.ok else R.string.home_fragment_friends_followed_title)
                            ?: "")
                    windowManager?.addView(rootView, layoutParams)
                    val eventExtra: MutableMap<String, String> = mutableMapOf()
                    eventExtra["id"] = it.uid.toString()
                    eventExtra["type"] = if (it.isFriend()) "2" else "1" // 1.普通用户；2.好友
                    EventTracker.trackExposure("", "globalTopPromptExposure", eventExtra)
                    // Keeps the prompt up for 7000 ms; cancelling the job here throws
                    // CancellationException, so the dismiss after this block does not run.
                    withContext(Dispatchers.Main) {
                        delay(7000)
                    }
                }
            }
            // Reached when the wait ends or when the queue was empty; reason "0".
            dismiss(type = RESULT_DEFAULT)
        }
    }

    override fun onClick(v: View) {
        when (v) {
            sureView -> {
                // user is copied before dismiss because dismiss may call show, which can replace
                // user with the next message.
                dismissJob?.cancel()
                val clickedUser = user
                dismiss(type = RESULT_CONFIRM)
                clickedUser?.also {
                    if (it.friend != 3) {
                        // Application scope lets the request finish after the prompt or activity
                        // is gone.
                        PatiApplication.scope.launch {
                            try {
                                try {
                                    val response = ApiClient.coroutineService.follow(it.uid)
                                    // A non-200 code becomes an ApiException so it is logged by
                                    // the same handler as transport errors.
                                    if (response.code != 200) {
                                        throw ApiException(response)
                                    }
                                    // 取出返回数据，列表类型的空数据按空列表处理
                                    if (response.data == null && List::class.java.isAssignableFrom(Any::class.java)) {
                                        Collections.EMPTY_LIST
                                    } else {
                                        response.data
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    // Connection, unknown-host and timeout errors are rethrown as
                                    // NetworkException, others as they are; either way the outer
                                    // catch logs them and the cache update is skipped.
                                    var error: Exception = e
                                    when (e) {
                                        is ApiException -> Logger.error("网络请求错误：${e.code}\n详细信息：${e.message}")
                                        is UnknownHostException, is ConnectException, is SocketTimeoutException ->
                                            error = NetworkException()
                                        is HttpException -> when (e.code()) {
                                            404 -> Logger.error("网络连接失败：您所请求的资源无法找到\n错误码：${e.code()}\n详细信息：${e.message()}")
                                            500 -> Logger.error("网络连接失败：服务器异常，请稍后再试\n错误码：${e.code()}\n详细信息：${e.message()}")
                                            else -> Logger.error("网络连接失败：网络异常，请稍后再试\n错误码：${e.code()}\n详细信息：${e.message()}")
                                        }
                                        is IOException -> e.printStackTrace()
                                        is JSONException -> Logger.error("数据错误：服务器数据异常\n详细信息：${e.message}")
                                        is JsonSyntaxException -> Logger.error("数据错误：服务器数据异常\n详细信息：${e.message}")
                                        is NoSuchFileException -> Logger.error("文件不存在")
                                        else -> Logger.error("未知错误：未知原因错误\n详细信息：${e.message}")
                                    }
                                    throw error
                                }
                                // Runs only after a successful request: the user is marked with
                                // friend = 3, then a simple-info copy goes to the memory cache and
                                // the database.
                                it.friend = 3
                                val list = mutableListOf(it.copySimpleInfo())
                                UserSimpleInfoManager.saveUserToCache(list)
                                AppDatabase.getDatabase().getUserSimpleInfoDao().insertAllByCoroutine(list)
                            } catch (e: Exception) {
                                Logger.error("弹窗回关失败： $e")
                            }
                        }
                        // Tracked as soon as the request is launched, without waiting for its
                        // result, with type fixed to "1" and source "10".
                        val eventExtra: MutableMap<String, String> = mutableMapOf()
                        eventExtra["id"] = it.uid.toString()
                        eventExtra["type"] = "1" // 1.普通用户；2.好友
                        eventExtra["source"] = "10" // 10.弹窗
                        EventTracker.trackClick("", "followClick", eventExtra)
                    }
                }
            }
        }
    }

    /**
     * Consumes every event so rootView keeps receiving MOVE events; the confirm view handles its
     * own clicks. Example: down at y = 50, move to y = 25 gives distance 25, above 20, so the
     * prompt is dismissed as a swipe.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> touchStartY = event.y
            MotionEvent.ACTION_MOVE -> {
                val distance = touchStartY - event.y
                if (distance > 20) {
                    dismissJob?.cancel()
                    dismiss(type = RESULT_SWIPE)
                }
            }
        }
        return true
    }

    /**
     * Full width, content height, anchored top-start and moved down by the status bar height.
     * TYPE_APPLICATION keeps it an ordinary window of the app, and FLAG_NOT_FOCUSABLE leaves key
     * input with the window behind it.
     */
    private fun createLayoutParams(): WindowManager.LayoutParams {
        val lp = WindowManager.LayoutParams()
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT

        lp.y = ScreenUtils.getStatusBarHeight()

        val point = Point()
        windowManager?.defaultDisplay?.getSize(point)

        lp.gravity = Gravity.TOP or Gravity.START// 悬浮窗显示的位置
        lp.format = PixelFormat.TRANSLUCENT
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION
        lp.flags = (WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED
        lp.windowAnimations = R.style.follow_window_anim

        // The cutout field exists only from API 28; SHORT_EDGES lets the window lay out into a
        // notch area along the top edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        return lp
    }

    companion object {
        private const val TAG = "FollowWindowManager"
        private const val RESULT_DEFAULT = "0"  // 弹窗消失原因 0.未处理
        private const val RESULT_DESTROY = "1" // 1.销毁
        private const val RESULT_SWIPE = "2"  // 2.上滑消除
        private const val RESULT_CONFIRM = "3" // 3.点击确认关注
    }
}
