/*
 * Gives subclassing fragments lifecycle-based visibility tracking, a keep-screen-on switch,
 * loading and network-error dialogs, and runtime permission requests wrapped as RxJava streams. A
 * permission call goes from requirePermission or secondPermission to requestPermissions, which
 * stores a SingleEmitter and a rotating request code. onRequestPermissionsResult completes that
 * emitter, and a denial shows a PermissionAlertDialog and fails the Completable with
 * RejectPermissionException. Only one system request may be pending at a time. The lifecycle
 * overrides keep the started and paused flags, listen for global layout only between onStart and
 * onStop, and dispose collected Rx work in onDestroyView.
 */
package com.drarivio.pati.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.drarivio.pati.R
import com.drarivio.pati.model.PageType
import com.drarivio.pati.coroutine.RequestParams
import com.drarivio.pati.exception.RejectPermissionException
import com.drarivio.pati.exception.RequestPermissionException
import com.drarivio.pati.feature.dialog.DialogHelper
import com.drarivio.pati.feature.room.join.joinChatRoom
import com.drarivio.pati.model.UpgradeCheckBean
import com.drarivio.pati.net.error.ApiException
import com.drarivio.pati.common.EventTracker
import com.drarivio.pati.ui.home.pop.UpdatePopWindow
import com.drarivio.pati.ui.prompt.NetWorkCheckActivity
import com.drarivio.pati.util.PermissionResult
import com.drarivio.pati.util.ToastUtils
import com.drarivio.pati.util.WindowUtils
import com.drarivio.pati.view.LoadingDialog
import com.drarivio.pati.view.PermissionAlertDialog
import com.drarivio.pati.view.RejectEnterChatRoomDialog
import com.drarivio.pati.dialog.AlertDialogBuilder
import com.bumptech.glide.Glide
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import timber.log.Timber

open class BaseFragment : BaseViewModelFragment(),
    ViewTreeObserver.OnGlobalLayoutListener {
    var isReady = false
    /**
     * Cached so repeated calls reuse one dialog. Its dismiss listener sets this back to null, so
     * the next call builds a fresh one.
     */
    var networkErrorDialog: AlertDialogBuilder? = null
    /**
     * Emitter of the pending permission Single. It is set when that Single is subscribed, and
     * cleared when the matching result arrives or the subscription is disposed.
     */
    private var permissionSingleEmitter: SingleEmitter<IntArray>? = null
    /**
     * True from the start of a system request until its result or disposal. While it is set,
     * requestPermissions returns an error Single instead of asking again.
     */
    private var permissionRequesting = false

    /** 页面onResume onPause 标志 */
    val isVisibleToUser: Boolean
        get() = isAdded && started && isResumed && !paused && !isHidden
    /**
     * Set in onPause and cleared in onResume. It is one of the conditions of isVisibleToUser.
     */
    private var paused: Boolean = false
    /**
     * True between onStart and onStop.
     */
    private var started: Boolean = false

    /**
     * Updated only by onGlobalLayout. A change to this value or to viewHeight triggers
     * onLayoutReady.
     */
    var viewWidth: Int = 0
        private set
    var viewHeight: Int = 0
        private set

    var title: String? = null
    var pageName: String = ""
    private var permissionAlert: PermissionAlertDialog? = null
    /**
     * Code of the most recent request. It is advanced before each request, and results carrying
     * any other code are ignored.
     */
    private var requestCode = MIN_REQUEST_CODE
    /** 保持屏幕常亮 */
    var keepScreenOn = false
        set(value) {
            // Equal assignments return early, so the window flags are touched only on a real
            // change.
            if (field != value) {
                field = value
                // While the page is not visible the value is only stored. onResume applies it to
                // the window later.
                if (isVisibleToUser) {
                    if (value) {
                        activity?.window?.addFlags(
                            FLAG_KEEP_SCREEN_ON
                        )
                    } else activity?.window?.clearFlags(
                        FLAG_KEEP_SCREEN_ON
                    )
                }
            }
        }
    /**
     * Holds the dialog that showLoading created. dismissLoading sets it back to null.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Posting to the view's queue defers the hide until the current layout pass ends. Nothing
     * happens when the fragment has no context or no view.
     */
    fun hideSoftInputOnLayout() {
        context?.let { ctx ->
            view?.post { hideSoftInput(ctx, this) }
        }
    }

    /**
     * Clearing the reference means the next showLoading builds a new dialog, even if this one was
     * not showing.
     */
    fun dismissLoading() {
        loadingDialog?.let { dialog ->
            if (dialog.isShowing) dialog.dismiss()
            loadingDialog = null
        }
    }

    /** The same as [dismissLoading], under the name that BaseActivity gives it. */
    fun hideLoading() = dismissLoading()

    /**
     * Back presses reach here through the dispatcher callback registered in onCreate. A failed
     * pop, for example when there is no NavController, is only logged.
     */
    open fun onBackPressed() {
        hideSoftInputOnLayout()
        try {
            findNavController().popBackStack()
        } catch (ex: Exception) {
            Timber.e(ex.message.toString())
        }
        Timber.d("onBackPressed")
    }

    /**
     * Joins a chat room through joinChatRoom and turns a failed join into UI. An ApiException with
     * code 100027 leads to an upgrade pop-up. Any other ApiException code leads to a rejection
     * dialog. Any other error leads to a toast.
     */
    fun queryAndJoinChatRoom(
        view: View,
        roomId: Long,
        sourcePage: PageType,
        updateSource: UpdatePopWindow.PopSource,
        isFromRongIMPush: Boolean = false,
        successBlock: (() -> Unit)? = null,
        errorBlock: (() -> Unit)? = null
    ) {
        // When feedViewModel is null nothing runs, and neither successBlock nor errorBlock is
        // called.
        feedViewModel?.run {
            joinChatRoom(
                this,
                view,
                roomId,
                sourcePage,
                isFromRongIMPush,
                {
                    //成功的回调
                    successBlock?.invoke()
                    // The lambda returns Unit explicitly to match the expected callback type.
                    Unit
                },
                { ex ->
                    //失败的回调
                    (ex as? ApiException)?.run {
                        // errorBlock runs only for an ApiException. Other failures get just the
                        // toast.
                        errorBlock?.invoke()
                        Timber.d("queryAndJoinChatRoom chatRoom error = $this")
                        when (this.code) {
                            100027 -> {
                                // Turns this.data, whatever its runtime type, into an
                                // UpgradeCheckBean by writing it to JSON and parsing that back.
                                val upgradeCheckBean = try {
                                    Gson().fromJson(
                                        Gson().toJson(this.data),
                                        UpgradeCheckBean::class.java
                                    )
                                } catch (ex: Exception) {
                                    // If the conversion fails, the bean cached on mainViewModel is
                                    // used instead, and it may be null.
                                    mainViewModel.upgradeCheckBean
                                }
                                // A bean found here is shown without checking needUpgrade. Only
                                // when there is no bean is fresh upgrade info fetched.
                                upgradeCheckBean?.run {
                                    UpdatePopWindow(
                                        lifecycle,
                                        view,
                                        mainViewModel,
                                        upgradeCheckBean,
                                        updateSource
                                    ).show2()
                                } ?: run {
                                    // Runs in lifecycleScope, so the fetch is cancelled with the
                                    // fragment's lifecycle. The pop-up appears only if the fetched
                                    // bean says needUpgrade.
                                    lifecycleScope.launch(RequestParams(0, "", false)) {
                                        val upgradeBean =
                                            mainViewModel.getUpgradeCheckInfo()
                                        upgradeBean?.let {
                                            if (it.needUpgrade) {
                                                UpdatePopWindow(
                                                    lifecycle,
                                                    view,
                                                    mainViewModel,
                                                    upgradeBean,
                                                    updateSource
                                                ).show2()
                                            }
                                        }
                                    }
                                }
                            }
                            else -> {
                                //未满足加入条件的弹窗
                                RejectEnterChatRoomDialog(view.context,
                                    this.code,
                                    object : RejectEnterChatRoomDialog.Listener {
                                        override fun onConfirmClick(dialog: RejectEnterChatRoomDialog) {
                                            dialog.dismiss()
                                            // For code 140001 only, confirming the dialog also
                                            // reloads the home feed data.
                                            if (this@run.code == 140001) {
                                                feedViewModel.loadHomeData()
                                            }
                                        }
                                    }).show()
                            }
                        }
                    } ?: ToastUtils.show("加入失败")
                    Unit
                })
        }
    }

    /**
     * Already granted gives GRANTED without asking. Otherwise the system dialog is shown; a denial
     * with no rationale expected afterwards gives NO_REMIND, any other denial gives REJECT.
     */
    fun requestPermission(permission: String): Single<PermissionResult> =
        when (PermissionChecker.checkSelfPermission(requireContext(), permission)) {
            // The grant check runs when this method is called, not when the Single is subscribed.
            PackageManager.PERMISSION_GRANTED -> Single.just(PermissionResult.GRANTED)
            else -> requestPermissions(arrayOf(permission)).map {
                val result = it.toPermissionResult()
                if (result == PermissionResult.REJECT &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)
                ) PermissionResult.NO_REMIND else result
            }
        }

    /**
     * Single.defer delays the guard check and the code rotation until subscription. Disposing the
     * result resets the pending state through resetPermissionRequest.
     */
    fun requestPermissions(permissions: Array<String>): Single<IntArray> = Single.defer<IntArray> {
        when (permissionRequesting) {
            true -> Single.error(Exception("requesting"))
            false -> {
                permissionRequesting = true
                // The code cycles inside MIN_REQUEST_CODE..MAX_REQUEST_CODE. The first request
                // uses 10001. From 25000, the increment gives 25001, which wraps back to 10000.
                if (++requestCode > MAX_REQUEST_CODE) requestCode =
                    MIN_REQUEST_CODE
                // The system request is sent once the Single is subscribed and its emitter
                // stored, so that a result the system answers at once is not dropped.
                Single.create<IntArray> { emitter ->
                    permissionSingleEmitter = emitter
                    requestPermissions(permissions, requestCode)
                }.subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnDispose { resetPermissionRequest(this) }
            }
        }
    }

    /**
     * Completes when the permission is granted. On REJECT or NO_REMIND it shows the matching
     * PermissionAlertDialog with alertMessage and fails with RejectPermissionException.
     */
    fun requirePermission(
        permission: String,
        alertMessage: String,
        external: Boolean = false
    ) = requestPermission(permission)
        .flatMapCompletable { pr ->
            when (pr) {
                PermissionResult.GRANTED -> Completable.complete()
                PermissionResult.REJECT -> {
                    // Closes any alert already shown through permissionAlert, so two permission
                    // alerts do not stack.
                    permissionAlert?.run { if (isShowing) dismiss() }
                    val perMissionDialog = PermissionAlertDialog(
                        requireActivity(),
                        PermissionAlertDialog.DialogStyle.REJECT,
                        external
                    )
                    // Clears the field only if it still points at this dialog, so a newer alert's
                    // reference is kept.
                    perMissionDialog.setOnDismissListener {
                        if (perMissionDialog == permissionAlert) permissionAlert =
                            null
                    }
                    perMissionDialog.message = alertMessage
                    perMissionDialog.show()
                    // The error ends the Completable, and in a chain built with concatWith it
                    // stops all later requests.
                    Completable.error(RejectPermissionException())
                }
                PermissionResult.NO_REMIND -> {
                    permissionAlert?.run { if (isShowing) dismiss() }
                    PermissionAlertDialog(
                        requireActivity(),
                        PermissionAlertDialog.DialogStyle.NO_REMIND,
                        external
                    ).let {
                        it.setOnDismissListener { _ ->
                            if (it == permissionAlert) permissionAlert =
                                null
                        }
                        it.message = alertMessage
                        it.show()
                        Completable.error(RejectPermissionException())
                    }
                }
            }
        }

    /**
     * Asks for the permissions one after another, each with its own alert text from
     * getPermissionAlert. An empty array completes at once.
     */
    fun requirePermission(
        permissions: Array<String>,
        external: Boolean = false
    ) = when (permissions.isEmpty()) {
        true -> Completable.complete()
        false -> {
            val first = permissions[0]
            // The first permission seeds the fold. Every requirePermission call here runs its
            // grant check while the chain is built, before any dialog is shown.
            permissions.foldIndexed(requirePermission(first,
                getPermissionAlert(
                    first
                ), external)) { index, previous, permission ->
                if (index > 0) {
                    // For [A, B, C] this builds req(A).concatWith(req(B)).concatWith(req(C)).
                    // Index 0 is skipped because it is already the seed.
                    previous.concatWith(requirePermission(
                        permission,
                        getPermissionAlert(
                            permission
                        ), external
                    ))
                } else {
                    previous
                }
            }
        }
    }

    /**
     * Requests in a single system dialog all the permissions not yet granted. It completes at once
     * when there are none.
     */
    fun secondPermission(
        permissions: Array<String>,
        external: Boolean = false
    ) = when (permissions.isEmpty()) {
        true -> Completable.complete()
        false -> {
            // Permissions that are already granted are dropped here, so only the rest go to
            // secondRequirePermission.
            permissions.filter {
                PermissionChecker.checkSelfPermission(
                    requireActivity(),
                    it
                ) !=
                        PackageManager.PERMISSION_GRANTED
            }.takeIf { it.isNotEmpty() }
                ?.run {
                    // The message is built from the full input array, granted entries included,
                    // while only the filtered ones are requested.
                    secondRequirePermission(
                        toTypedArray(),
                        buildPermissionMessage(permissions),
                        external
                    )
                }
                ?: Completable.complete()
        }
    }

    /**
     * Combines all grant results into one PermissionResult with computePermissionResult.
     */
    private fun secondRequestPermission(
        permissions: Array<String>
    ) = requestPermissions(permissions).map {
        it.computePermissionResult(permissions)
    }

    /**
     * Mirrors the single-permission requirePermission, but its result comes from one combined
     * request, and every failure uses the same alertMessage.
     */
    private fun secondRequirePermission(
        permission: Array<String>,
        alertMessage: String,
        external: Boolean = false
    ) = secondRequestPermission(permission)
        .flatMapCompletable { pr ->
            when (pr) {
                PermissionResult.GRANTED -> Completable.complete()
                PermissionResult.REJECT -> {
                    permissionAlert?.run { if (isShowing) dismiss() }
                    PermissionAlertDialog(
                        requireActivity(),
                        PermissionAlertDialog.DialogStyle.REJECT,
                        external
                    ).let {
                        it.setOnDismissListener { _ ->
                            if (it == permissionAlert) permissionAlert = null
                        }
                        it.message = alertMessage
                        it.show()
                        Completable.error(RejectPermissionException())
                    }
                }
                PermissionResult.NO_REMIND -> {
                    permissionAlert?.run { if (isShowing) dismiss() }
                    PermissionAlertDialog(
                        requireActivity(),
                        PermissionAlertDialog.DialogStyle.NO_REMIND,
                        external
                    ).let {
                        it.setOnDismissListener { _ ->
                            if (it == permissionAlert) permissionAlert = null
                        }
                        it.message = alertMessage
                        it.show()
                        Completable.error(RejectPermissionException())
                    }
                }
            }
        }

    /**
     * Maps a permission to the text of its alert string resource. An unknown permission returns
     * its own name.
     */
    private fun getPermissionAlert(permission: String) = when (permission) {
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> requireContext().getText(
            R.string.location_permission_alert
        )
            .toString()
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE -> requireContext().getText(
            R.string.read_external_storage_permission_alert
        )
            .toString()
        Manifest.permission.CAMERA ->
            requireContext().getText(
                R.string.camera_permission_alert
            ).toString()
        Manifest.permission.RECORD_AUDIO ->
            requireContext().getText(
                R.string.record_permission_alert
            ).toString()
        else -> permission
    }

    /**
     * Builds the alert text from a fixed prefix, one label per permission group, and a fixed
     * suffix. Each label ends with "、". The contains checks add each known group once, but unknown
     * permissions append the generic label every time. For [CAMERA, RECORD_AUDIO] the body is
     * "相机权限、麦克风权限、", and substringBeforeLast strips the final "、" before the suffix is added.
     */
    private fun buildPermissionMessage(permissions: Array<String>): String =
        StringBuilder("此功能需要您的").apply {
            permissions.forEach {
                when (it) {
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> {
                        if (!contains("定位权限"))
                            append("定位权限、")
                    }
                    Manifest.permission.RECORD_AUDIO -> {
                        if (!contains("麦克风权限"))
                            append("麦克风权限、")
                    }
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                        if (!contains("存储权限")) {
                            append("存储权限、")
                        }
                    }
                    Manifest.permission.CAMERA -> {
                        if (!contains("相机权限")) {
                            append("相机权限、")
                        }
                    }
                    else -> {
                        append("部分权限、")
                    }
                }
            }
        }.toString().substringBeforeLast("、") + "才能正常使用"

    /**
     * With isEnable true, it shows the single cached dialog and records an exposure event on every
     * call. With false, it dismisses that dialog and drops it.
     */
    fun showNetWorkErrorDialog(isEnable: Boolean = true, action: (() -> Unit)? = null) {
        if (isEnable) {
            context?.run {
                if (networkErrorDialog == null) {
                    networkErrorDialog = AlertDialogBuilder(this).apply {
                        setMessage(resources.getString(R.string.network_is_available))
                        setCancelable(false)
                        // Lets a later call rebuild the dialog after this one is closed.
                        setOnDismissListener { networkErrorDialog = null }
                        setPositiveButton("查看解决方案"
                        ) { dialog, _ ->
                            startActivity(
                                Intent(
                                    this@run,
                                    NetWorkCheckActivity::class.java
                                ).putExtras(
                                    bundleOf()
                                )
                            )
                            dialog.dismiss()
                        }
                        setNegativeButton(
                            resources.getString(R.string.cancel),
                            DialogHelper.CancelClickListener
                        )
                    }
                }
                // This runs even if the dialog is already showing. The tracking event is recorded
                // each time.
                networkErrorDialog?.show()
                EventTracker.trackEvent("homePage", "offLineExposure")
            }
        } else {
            networkErrorDialog?.dismiss()
            networkErrorDialog = null
        }
    }

    /**
     * Dark status bar icons while a page (drawn light) is named, light icons over a scene without
     * one.
     */
    fun useDarkStatusBar(page: String?) {
        val decor = baseActivity.window.decorView
        decor.systemUiVisibility = if (page != null) {
            // OR sets the light-status-bar bit and the AND with its inverse clears it. All other
            // visibility bits stay as they were.
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    open fun onViewReady() {

    }

    /**
     * Called on the main thread after the view's measured size changes, once onGlobalLayout has
     * seen the new size.
     */
    open fun onLayoutReady() {

    }

    /**
     * A dialog already showing is kept, so repeated calls do not stack dialogs. Without a context
     * nothing is shown.
     */
    fun showLoading() {
        if (loadingDialog == null || !loadingDialog!!.isShowing) {
            context?.run {
                loadingDialog = LoadingDialog(this)
                loadingDialog?.show()
            }
        }
    }

    private var compositeDisposable: CompositeDisposable? = null

    /**
     * A null disposable is ignored.
     */
    fun addDisposable(disposable: Disposable?) {
        disposable?.run {
            // A new composite is made after onDestroyView has disposed or dropped the old one,
            // because RxJava disposes anything added to a disposed composite at once.
            if (compositeDisposable == null || compositeDisposable!!.isDisposed) {
                compositeDisposable = CompositeDisposable()
            }
            compositeDisposable!!.add(this)
        }
    }

    /**
     * Inflates without attaching to the container, so the caller can return the binding's root
     * from onCreateView.
     */
    fun <T : ViewDataBinding> inflateBinding(
        inflater: LayoutInflater,
        @LayoutRes resId: Int,
        container: ViewGroup?
    ): T =
        DataBindingUtil.inflate<T>(inflater, resId, container, false)

    /**
     * Throws IllegalStateException when the fragment is detached or its host is not a
     * BaseActivity.
     */
    val baseActivity: BaseActivity
        get() {
            return when (activity) {
                is BaseActivity -> activity as BaseActivity
                else -> null
            } ?: throw IllegalStateException("Fragment " + this + " not attached to an activity.")
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading baseActivity here makes creation fail unless the host is a BaseActivity.
        baseActivity?.let {
            WindowUtils.applyWindowStyle(it)
        }
        // With this as the lifecycle owner, the callback is active only while the fragment is at
        // least started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            onBackPressed()
        }
    }

    /**
     * Animation resource 0 and the hold-position animation keep the default behavior. Any other
     * animation is loaded and raises this view above its siblings while it runs.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return when {
            nextAnim == 0 || nextAnim == R.anim.nav_hold_position -> super.onCreateAnimation(
                transit,
                enter,
                nextAnim
            )
            else -> AnimationUtils.loadAnimation(requireContext(), nextAnim).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    // The Z value before the animation, read when the listener is made. It is 0
                    // when there is no view yet.
                    private val savedTranslationZ = view?.let { ViewCompat.getTranslationZ(it) }
                        ?: 0f

                    override fun onAnimationStart(animation: Animation?) {
                        view?.let { view -> ViewCompat.setTranslationZ(view, ELEVATED_TRANSLATION_Z) }
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // The restore waits 100 ms after the end. Adding it to the composite means
                        // onDestroyView cancels it if the view goes first.
                        view?.let { view ->
                            addDisposable(
                                AndroidSchedulers.mainThread().scheduleDirect(
                                    { restoreTranslationZ(view) },
                                    100,
                                    TimeUnit.MILLISECONDS
                                )
                            )
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}

                    private fun restoreTranslationZ(view: View) {
                        ViewCompat.setTranslationZ(view, savedTranslationZ)
                    }
                })
            }
        }
    }

    /** Frees what a page holds (a player, ...); runs as its view is destroyed. */
    open fun release() {}

    /**
     * release runs first, while the view still exists. Pending Rx work is disposed before super,
     * and Glide's memory cache is cleared afterwards.
     */
    override fun onDestroyView() {
        release()
        compositeDisposable?.let {
            it.dispose()
            compositeDisposable = null
        }
        super.onDestroyView()
        context?.let {
            Glide.get(it).clearMemory()
        }
    }

    /**
     * Registered only between onStart and onStop. For example, a first layout at 1080x1920 after
     * 0x0 counts as a change, and later passes at the same size do not.
     */
    override fun onGlobalLayout() {
        view?.let { view ->
            var changed = false
            if (viewWidth != view.width) {
                viewWidth = view.width
                changed = true
            }
            if (viewHeight != view.height) {
                viewHeight = view.height
                changed = true
            }
            if (changed) {
                // Posting runs onLayoutReady after the current layout pass instead of inside it.
                view.post {
                    notifyLayoutChanged(this@BaseFragment)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results with any other code, such as a stale request or one from another caller, are
        // passed on to super without touching the pending state.
        if (requestCode == this.requestCode) {
            permissionRequesting = false
            permissionSingleEmitter?.let {
                // The field is cleared before onSuccess, so the emitter is used only once.
                permissionSingleEmitter = null
                it.onSuccess(grantResults)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // Here a false value also clears the flag, so a page that does not keep the screen on
        // drops a flag left by another page.
        when (keepScreenOn) {
            true -> activity?.window?.addFlags(
                FLAG_KEEP_SCREEN_ON
            )
            false -> requireActivity().window.clearFlags(
                FLAG_KEEP_SCREEN_ON
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Pairs with the removal in onStop. This keeps the listener from outliving the visible
        // period.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(this)
        started = true
    }

    override fun onStop() {
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        super.onStop()
        started = false
    }

    companion object {
        private const val TAG = "BaseFragment"
        /**
         * Lower bound of the rotating permission request codes. requestCode wraps back to it after
         * MAX_REQUEST_CODE.
         */
        const val MIN_REQUEST_CODE = 10000
        const val MAX_REQUEST_CODE = 25000
        /**
         * Z value given to the animated view during its animation.
         */
        const val ELEVATED_TRANSLATION_Z = 10f
        const val FLAG_KEEP_SCREEN_ON = android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON

        /**
         * Called when a pending permission Single is disposed. It lets a new request start, and a
         * late result then finds no emitter to complete.
         */
        private fun resetPermissionRequest(fragment: BaseFragment) = fragment.run {
            permissionRequesting = false
            permissionSingleEmitter = null
        }

        /**
         * Sums the grant results. Granted is 0 and denied is -1. A sum of 0 gives GRANTED. For 3
         * permissions with one denied, the sum is -1, and since -1 ≥ -3 the result is REJECT. An
         * empty array throws RequestPermissionException.
         */
        private fun IntArray.computePermissionResult(permissions: Array<String>): PermissionResult {
            return when (isNotEmpty()) {
                true -> {
                    val code = sum()
                    val maximum = -permissions.size
                    when {
                        code == 0 -> PermissionResult.GRANTED
                        code >= maximum -> PermissionResult.REJECT
                        else -> PermissionResult.NO_REMIND
                    }
                }
                false -> {
                    throw RequestPermissionException()
                }
            }
        }

        /**
         * Only the first entry counts. An empty array, which the system can give when a request is
         * interrupted, throws RequestPermissionException.
         */
        private fun IntArray.toPermissionResult(): PermissionResult = when (isNotEmpty()) {
            true -> when (this[0]) {
                PackageManager.PERMISSION_GRANTED -> PermissionResult.GRANTED
                else -> PermissionResult.REJECT
            }
            false -> throw RequestPermissionException()
        }

        /**
         * Does nothing when the input method service is unavailable. Flags 0 means no hide
         * condition is applied.
         */
        private fun hideSoftInput(context: Context, fragment: BaseFragment) {
            val imm = ContextCompat.getSystemService(context, InputMethodManager::class.java)
            imm?.hideSoftInputFromWindow(
                fragment.view?.windowToken,
                0
            )
        }

        private fun notifyLayoutChanged(fragment: BaseFragment) {
            fragment.onLayoutReady()
        }

    }
}
