/*
 * Provides a shared base activity that tracks the content view's size, runs RxJava
 * runtime-permission flows, owns two disposable bags and a loading dialog, and handles chat-room
 * join errors. Content size is measured only between onResume and onPause, while the global-layout
 * listener is attached. A permission request sets a busy flag and sends a numbered request, and
 * onRequestPermissionsResult hands the grant array to the stored emitter. The require methods turn
 * that array into GRANTED, REJECT or NO_REMIND, show an alert dialog on refusal, and fail the
 * Completable. The activity bag is disposed in onDestroy and the UI bag in onStop.
 */
package com.drarivio.pati.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.annotation.LayoutRes
import androidx.core.app.ActivityCompat
import androidx.core.content.PermissionChecker
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.drarivio.pati.R
import com.drarivio.pati.model.UpgradeCheckBean
import com.drarivio.pati.ui.home.pop.UpdatePopWindow
import com.drarivio.pati.view.LoadingDialog
import com.drarivio.pati.view.PermissionAlertDialog
import com.drarivio.pati.view.RejectEnterChatRoomDialog
import com.umeng.message.PushAgent
import com.umeng.socialize.UMShareAPI

import com.drarivio.pati.feature.room.join.joinChatRoom
import com.drarivio.pati.util.PermissionResult
import com.drarivio.pati.util.ToastUtils
import com.drarivio.pati.util.WindowUtils
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.util.app.LogoutHelper
import com.drarivio.pati.model.PageType
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.net.error.ApiException
import com.drarivio.pati.exception.RejectPermissionException
import com.drarivio.pati.coroutine.RequestParams
import com.drarivio.pati.exception.RequestPermissionException

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.launch

import logging.core.Logger

abstract class BaseActivity : BaseViewModelActivity(), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * True from onResume until onPause.
     */
    var activityIsVisible = false
    /**
     * Updated only in onGlobalLayout, so it stays 0 until the first layout pass after onResume.
     */
    var contentHeight = 0
        private set
    var contentWidth = 0
        private set

    /**
     * Cleared in onDestroy. addDisposable recreates it on demand.
     */
    private var activityCompositeDisposable: CompositeDisposable? = null
    private var loadingDialog: LoadingDialog? = null

    /**
     * Guard so only one permission request is in flight at a time; a second call fails with an
     * error instead of queueing.
     */
    private var permissionRequesting: Boolean = false
    /**
     * Set when the Single from requestPermissions is subscribed, and consumed by
     * onRequestPermissionsResult.
     */
    private var permissionSingleEmitter: SingleEmitter<IntArray>? = null
    /**
     * Request-code counter, incremented before each request, so the first request uses code 2 and
     * only the newest code is matched in onRequestPermissionsResult.
     */
    private var requestPermission: Int = REQUEST_PERMISSIONS_FIRST
    /**
     * At most one alert is kept; showing a new one dismisses the old.
     */
    private var permissionAlert: PermissionAlertDialog? = null
    /**
     * Disposed and nulled in onStop, so subscriptions added here live only until the activity
     * stops.
     */
    private var uiCompositeDisposable: CompositeDisposable? = null

    //判断触摸点是否落在输入框之外
    open fun isShouldHideKeyboard(view: View?, event: MotionEvent): Boolean {
        // Returns true only for an EditText touched outside its bounds; edges count as inside. For
        // example, with left 100 and width 200, right is 300, so x = 300 is inside and x = 301 is
        // outside.
        if (view != null && view is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            val editText = view as EditText
            editText.getLocationInWindow(leftTop) //获取控件在窗体的绝对坐标
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + editText.height
            val right = left + editText.width
            return event.x < left || event.x > right || event.y < top || event.y > bottom
        }
        // 如果不是EditText则忽略
        return false
    }

    /**
     * Hook called on every global layout pass, whether or not the size changed.
     */
    open fun onGlobalLayoutChanged() {}

    //内容区域尺寸变化时调用
    open fun onContentSizeChanged() {

    }

    /**
     * A disposed CompositeDisposable disposes anything added to it at once, so a fresh bag is made
     * whenever the old one is null or disposed. A null argument is ignored.
     */
    fun addDisposable(disposable: Disposable?) {
        if (disposable != null) {
            if (activityCompositeDisposable == null || activityCompositeDisposable!!.isDisposed) {
                activityCompositeDisposable = CompositeDisposable()
            }
            activityCompositeDisposable?.add(disposable)
        }
    }

    /**
     * Works like addDisposable but feeds the bag that onStop clears. After a stop, the next add
     * creates a new bag.
     */
    fun addUIDisposable(disposable: Disposable?) {
        if (disposable != null) {
            if (uiCompositeDisposable == null || uiCompositeDisposable!!.isDisposed) {
                uiCompositeDisposable = CompositeDisposable()
            }
            uiCompositeDisposable?.add(disposable)
        }
    }

    /**
     * The layout is inflated and set as content only on first access of the delegate, so reading
     * it is what installs the view.
     */
    inline fun <reified T : ViewDataBinding> binding(@LayoutRes layoutRes: Int): Lazy<T> =
        lazy {
            DataBindingUtil.setContentView<T>(this, layoutRes)
        }

    override fun finish() {
        // The exit transition is applied after super.finish so it replaces the default animation
        // for this close.
        super.finish()
        overridePendingTransition(R.anim.nav_hold_position, R.anim.nav_exit_right_out)
    }

    /**
     * Starts the launcher's home screen, sending this task to the background without finishing the
     * activity.
     */
    fun goHome() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addCategory(Intent.CATEGORY_HOME)
        startActivity(intent)
    }

    fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(window.decorView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Nulls the reference even if the dialog was not showing, so the next showLoading builds a new
     * dialog.
     */
    fun hideLoading() {
        loadingDialog?.also {
            if (it.isShowing)
                it.dismiss()
            loadingDialog = null
        }
    }

    //收起软键盘
    fun hideSoftKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // This toggles the soft input rather than hiding it directly; the window-token approach is
        // in hideKeyboard.
        imm.toggleSoftInput(
            0,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the share SDK so its share or login callbacks receive them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        WindowUtils.applyWindowStyle(this)
        // Stores the status bar height in the shared companion field, visible to every activity.
        result = ScreenUtils.getStatusBarHeight()
        WindowUtils.applyWindowStyle(this)
        super.onCreate(savedInstanceState)
        // Push start-up runs only after privacy consent has been recorded.
        if (AppPreferences.isPrivacyAgreed()) {
            PushAgent.getInstance(this).onAppStart()
        }

        // 刘海屏：内容延伸到短边的刘海区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            var notchModel: WindowManager.LayoutParams? = null
            window?.let {
                notchModel = it.attributes
            }
            notchModel?.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window?.attributes = notchModel
        }
    }

    override fun onDestroy() {
        // The bag is nulled after disposal so a later addDisposable starts a new one.
        activityCompositeDisposable?.apply {
            dispose()
            activityCompositeDisposable = null
        }
        // Dismisses any loading dialog before the window goes away.
        hideLoading()
        super.onDestroy()
    }

    override fun onGlobalLayout() {
        var isChange = false
        // Width and height are compared separately so that either change triggers
        // onContentSizeChanged. For example, going from 1080x1920 to 1080x1200 when a keyboard
        // opens changes only the height, and still fires the callback.
        window.findViewById<View>(android.R.id.content)?.also {
            if (contentWidth != it.width) {
                contentWidth = it.width
                isChange = true
            }
            if (contentHeight != it.height) {
                contentHeight = it.height
                isChange = true
            }
            if (isChange) {
                onContentSizeChanged()
            }
            onGlobalLayoutChanged()
        }
    }

    override fun onPause() {
        super.onPause()
        // Detaching here pairs with attaching in onResume, so size tracking stops while the
        // activity is paused.
        window.findViewById<View>(android.R.id.content)?.viewTreeObserver?.removeOnGlobalLayoutListener(
                this
            )
        activityIsVisible = false
        // Login state is cleared on every pause of any subclass.
        LogoutHelper.clearLoginState()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // A result with a stale or foreign code is passed to super only. A matching one clears the
        // busy flag, and if an emitter is stored, nulls it and then emits the grant array.
        if (requestCode == requestPermission) {
            permissionRequesting = false
            permissionSingleEmitter?.also {
                permissionSingleEmitter = null
                it.onSuccess(grantResults)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // The listener is attached on each resume and removed on each pause, so only one
        // registration exists at a time.
        window.findViewById<View>(android.R.id.content)?.viewTreeObserver?.addOnGlobalLayoutListener(
                this
            )
        activityIsVisible = true
    }

    override fun onStop() {
        uiCompositeDisposable?.apply {
            dispose()
            uiCompositeDisposable = null
        }
        super.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    fun queryAndJoinChatRoom(
        view: View,
        roomId: Long,
        sourcePage: PageType,
        updateSource: UpdatePopWindow.PopSource,
        isFromRongIMPush: Boolean = false,
        successBlock: (() -> Unit)? = null,
        errorBlock: (() -> Unit)? = null
    ) {
        // If feedViewModel is null nothing is attempted and neither callback runs.
        feedViewModel?.also {
            joinChatRoom(
                it,
                view,
                roomId,
                sourcePage,
                isFromRongIMPush,
                {
                    successBlock?.invoke()
                },
                { e ->
                    (e as? ApiException)?.also { apiException ->
                        errorBlock?.invoke()
                        Logger.debug("queryAndJoinChatRoom chatRoom error = ${apiException}")
                        // Code 100027 takes the upgrade path; every other ApiException code shows
                        // the reject dialog.
                        if (apiException.code == 100027) {
                            var bean: UpgradeCheckBean? = null
                            try {
                                // The error payload is serialised and parsed again to turn an
                                // untyped object into UpgradeCheckBean; if parsing throws, the
                                // view model's cached bean is used instead.
                                bean = Gson().fromJson(
                                    Gson().toJson(apiException.data),
                                    UpgradeCheckBean::class.java
                                )
                            } catch (e: Exception) {
                                bean = mainViewModel.upgradeCheckBean
                            }
                            // A bean found here is shown without checking needUpgrade. Only when
                            // no bean is available is upgrade info fetched, and the popup is shown
                            // only if needUpgrade is true.
                            bean?.also { upgradeCheckBean ->
                                UpdatePopWindow(lifecycle, view, mainViewModel, upgradeCheckBean, updateSource).show2()
                            } ?: let {
                                lifecycleScope.launch(RequestParams(0, "", false)) {
                                    mainViewModel.getUpgradeCheckInfo()?.also { upgradeCheck ->
                                        if (upgradeCheck.needUpgrade) {
                                            UpdatePopWindow(
                                                lifecycle, view, mainViewModel, upgradeCheck, updateSource
                                            ).show2()
                                        }
                                    }
                                }
                            }
                        } else {
                            RejectEnterChatRoomDialog(view.context, apiException.code, object : RejectEnterChatRoomDialog.Listener {
                                override fun onConfirmClick(dialog: RejectEnterChatRoomDialog) {
                                    dialog.dismiss()
                                    // For code 140001, confirming the dialog also reloads the home
                                    // data.
                                    if (apiException.code == 140001) {
                                        feedViewModel.loadHomeData()
                                    }
                                }
                            }).show()
                        }
                    } ?: ToastUtils.show("加入失败")
                }
            )
        }
    }

    /**
     * An already granted permission returns GRANTED at once, with no system request and no change
     * to the busy flag.
     */
    fun requestPermission(permission: String): Single<PermissionResult> = when {
        PermissionChecker.checkSelfPermission(this, permission) == PermissionChecker.PERMISSION_GRANTED -> {
            Single.just(PermissionResult.GRANTED)
        }
        else -> {
            requestPermissions(arrayOf(permission))
                .map { result ->
                    if (result.isNotEmpty()) {
                        if (result[0] == PermissionChecker.PERMISSION_GRANTED) {
                            PermissionResult.GRANTED
                        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                            PermissionResult.NO_REMIND
                        } else {
                            PermissionResult.REJECT
                        }
                    } else {
                        throw RequestPermissionException()
                    }
                }
        }
    }

    fun requestPermissions(permissions: Array<String>): Single<IntArray> {
        if (permissionRequesting) {
            return Single.error(Exception("requesting"))
        }
        permissionRequesting = true
        // The system request is sent when this method is called, but the emitter is stored only on
        // subscription. The caller must subscribe before the result arrives; a result that finds
        // no emitter only clears the busy flag.
        ActivityCompat.requestPermissions(this, permissions, ++requestPermission)
        return Single.create<IntArray> {
            permissionSingleEmitter = it
        }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose {
                    permissionRequesting = false
                    permissionSingleEmitter = null
                }
    }

    /**
     * Succeeds only on GRANTED. REJECT and NO_REMIND each show the matching alert style with
     * alertMessage and then fail with RejectPermissionException.
     */
    fun requirePermission(permission: String, alertMessage: String, external: Boolean = false): Completable {
        return requestPermission(permission)
            .flatMapCompletable { result ->
                when (result) {
                    PermissionResult.GRANTED -> {
                        Completable.complete()
                    }
                    PermissionResult.REJECT -> {
                        // The previous alert is dismissed before the field is replaced, so only
                        // one alert shows at a time.
                        if (permissionAlert?.isShowing == true) {
                            permissionAlert?.dismiss()
                        }
                        permissionAlert = PermissionAlertDialog(
                                this@BaseActivity,
                                PermissionAlertDialog.DialogStyle.REJECT,
                                external
                        ).also { dialog ->
                            dialog.setOnDismissListener {
                                // The identity check keeps the dismissal of an old dialog,
                                // including one triggered by its replacement, from clearing the
                                // newer dialog's reference.
                                if (dialog == permissionAlert)
                                    permissionAlert = null
                            }
                            dialog.message = alertMessage
                            dialog.show()
                        }
                        Completable.error(RejectPermissionException())
                    }
                    PermissionResult.NO_REMIND -> {
                        if (permissionAlert?.isShowing == true) {
                            permissionAlert?.dismiss()
                        }
                        permissionAlert = PermissionAlertDialog(
                                this@BaseActivity,
                                PermissionAlertDialog.DialogStyle.NO_REMIND,
                                external
                        ).also { dialog ->
                            dialog.setOnDismissListener {
                                if (dialog == permissionAlert)
                                    permissionAlert = null
                            }
                            dialog.message = alertMessage
                            dialog.show()
                        }
                        Completable.error(RejectPermissionException())
                    }
                }
            }
    }

    fun requirePermission(permissions: Array<String>, external: Boolean = false): Completable {
        if (permissions.isEmpty()) {
            return Completable.complete()
        }

        // Permissions are handled one after another. defer builds each step only after the
        // previous one completes, and the first refusal errors and stops the chain. For example,
        // with [CAMERA, RECORD_AUDIO], the microphone is not requested if the camera is refused.
        var completable = requirePermission(permissions[0], getPermissionAlert(permissions[0]), external)
        for (i in 1 until permissions.size) {
            completable = completable.concatWith(Completable.defer { requirePermission(permissions[i], getPermissionAlert(permissions[i]), external) })
        }

        return completable
    }

    companion object {
        const val REQUEST_PERMISSIONS_FIRST = 1
        /**
         * Written in onCreate of every subclass instance; holds the last status bar height read.
         */
        var result: Int = 0
    }

    /**
     * Builds one sentence: a prefix, each known permission group's label added once (with paired
     * location or storage permissions sharing a label), and then a suffix. For example, [CAMERA,
     * RECORD_AUDIO] yields the camera label and the microphone label joined by a separator.
     */
    private fun getPermissionAlert(permission: Array<String>): String {
        var ret = "此功能需要您的"
        permission.forEach {
            when (it) {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION -> {
                    if (!ret.contains("定位权限")) {
                        ret += "定位权限、"
                    }
                }
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    if (!ret.contains("存储权限")) {
                        ret += "存储权限、"
                    }
                }
                Manifest.permission.CAMERA -> {
                    if (!ret.contains("相机权限")) {
                        ret += "相机权限、"
                    }
                }
                Manifest.permission.RECORD_AUDIO -> {
                    if (!ret.contains("麦克风权限")) {
                        ret += "麦克风权限、"
                    }
                }
                else -> {
                    // Unknown permissions have no contains check, so their generic label is
                    // appended once per occurrence.
                    ret += "部分权限、"
                }
            }
        }
        // substringBeforeLast drops the separator left after the final label before the suffix is
        // added.
        return "${ret.substringBeforeLast("、")}才能正常使用"
    }

    private fun getPermissionAlert(permission: String): String {
        return when (permission) {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION -> {
                getText(R.string.location_permission_alert).toString()
            }
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                getText(R.string.read_external_storage_permission_alert).toString()
            }
            Manifest.permission.CAMERA -> {
                getText(R.string.camera_permission_alert).toString()
            }
            Manifest.permission.RECORD_AUDIO -> {
                getText(R.string.record_permission_alert).toString()
            }
            else -> {
                // An unmapped permission uses its own name as the alert text.
                permission
            }
        }
    }

    /**
     * Reduces the grant array to one outcome by summing it. For example, with two permissions, [0,
     * -1] sums to -1, which is at least -2, so the result is REJECT; [0, 0] gives GRANTED.
     */
    private fun secondRequestPermission(permission: Array<String>): Single<PermissionResult> {
        return requestPermissions(permission)
            .map { result ->
                if (result.isNotEmpty()) {
                    // 结果之和：0 为全部授予，不小于 -size 视为拒绝，否则为不再提醒
                    var resultCode = 0
                    result.forEach { i ->
                        resultCode += i
                    }
                    when {
                        resultCode == 0 -> {
                            PermissionResult.GRANTED
                        }
                        resultCode >= permission.size * -1 -> {
                            PermissionResult.REJECT
                        }
                        else -> {
                            PermissionResult.NO_REMIND
                        }
                    }
                } else {
                    throw RequestPermissionException()
                }
            }
    }

    /**
     * Works like the single-permission requirePermission, but handles all permissions in one
     * system request and shows the alert text given by the caller.
     */
    private fun secondRequirePermission(permission: Array<String>, alert: String, external: Boolean = false): Completable {
        return secondRequestPermission(permission)
            .flatMapCompletable { result ->
                when (result) {
                    PermissionResult.GRANTED -> {
                        Completable.complete()
                    }
                    PermissionResult.REJECT -> {
                        if (permissionAlert?.isShowing == true) {
                            permissionAlert?.dismiss()
                        }
                        permissionAlert = PermissionAlertDialog(
                            this@BaseActivity,
                            PermissionAlertDialog.DialogStyle.REJECT,
                            external
                        ).also { dialog ->
                            dialog.setOnDismissListener {
                                if (dialog == permissionAlert)
                                    permissionAlert = null
                            }
                            dialog.message = alert
                            dialog.show()
                        }
                        Completable.error(RejectPermissionException())
                    }
                    PermissionResult.NO_REMIND -> {
                        if (permissionAlert?.isShowing == true) {
                            permissionAlert?.dismiss()
                        }
                        permissionAlert = PermissionAlertDialog(
                            this@BaseActivity,
                            PermissionAlertDialog.DialogStyle.NO_REMIND,
                            external
                        ).also { dialog ->
                            dialog.setOnDismissListener {
                                if (dialog == permissionAlert)
                                    permissionAlert = null
                            }
                            dialog.message = alert
                            dialog.show()
                        }
                        Completable.error(RejectPermissionException())
                    }
                }
            }
    }

    /**
     * Only permissions not yet granted are requested together. If none remain, the call completes
     * at once. The alert text is built from the full input array, so it can name already granted
     * permissions.
     */
    fun secondPermission(permissions: Array<String>, external: Boolean = false): Completable {
        if (permissions.isEmpty()) {
            return Completable.complete()
        }

        val p = ArrayList<String>()
        permissions.forEach {
            if (PermissionChecker.checkSelfPermission(this, it) != PermissionChecker.PERMISSION_GRANTED) {
                p.add(it)
            }
        }
        if (p.isEmpty()) {
            return Completable.complete()
        }

        return secondRequirePermission(p.toTypedArray(), getPermissionAlert(permissions), external)
    }

    fun showLoading() {
        // A new dialog is made whenever none is currently showing, which replaces any existing
        // dialog that was created but not shown.
        if (loadingDialog?.isShowing != true) {
            loadingDialog = LoadingDialog(this).also { it.show() }
        }
    }
}
