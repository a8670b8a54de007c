/*
 * Shows an app-update popup that either confirms an already-claimed upgrade reward or offers the
 * upgrade, then downloads and installs the APK in place. The constructor picks the view state from
 * upgradeCheckBean and records an exposure event. onClick drives the rest: the left button cancels
 * or logs out, the confirm button closes the popup, and the update button reports the task, swaps
 * the buttons for a progress row and starts a silent download through AllenVersionChecker.
 * Download callbacks update that row, and the install callback saves a version value, launches the
 * package installer through installApk and closes MainActivity.
 */
package com.drarivio.pati.ui.home.pop

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.allenliu.versionchecklib.callback.APKDownloadListener
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.UIData
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.R
import com.drarivio.pati.base.BasePopWindow
import com.drarivio.pati.databinding.PopHomeUpdateBinding
import com.drarivio.pati.model.UpgradeCheckBean
import com.drarivio.pati.ui.MainActivity
import com.drarivio.pati.view.WonderDialog
import com.drarivio.pati.viewmodel.MainViewModel
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.storage.cache.AppPreferences
import app.common.core.ext.gone
import com.drarivio.pati.common.EventTracker.trackClick
import com.drarivio.pati.common.EventTracker.trackExposure
import com.drarivio.pati.common.EventTracker.trackResult
import app.common.core.ext.visible
import io.rong.imlib.RongIMClient
import java.io.File

/**
 * 版本更新弹窗
 */
class UpdatePopWindow constructor(
    lifecycle: Lifecycle,
    private val parent: View,
    @Deprecated("mainViewModel is Deprecated", ReplaceWith("doActon", "doActon"))
    private val mainViewModel: MainViewModel,
    private val upgradeCheckBean: UpgradeCheckBean,
    private val source: PopSource,
    private val force: Boolean = false,
    private val enterRoom: Boolean = true,
    @Deprecated("getClaimed is Deprecated")
    private val getClaimed: Boolean = false,
    private val doActon: (()->Unit) ?= null,
    showNext:(()->Unit) ?= null
) : BasePopWindow<PopHomeUpdateBinding>(lifecycle, parent, R.layout.pop_home_update, showNext),
    LifecycleObserver,
    View.OnClickListener {

    /**
     * Each constant's ordinal plus one is sent as the tracking "source" in init, so adding or
     * reordering constants changes the reported values; for example, LOGIN is sent as "1" and
     * OTHER as "16".
     */
    enum class PopSource {
        LOGIN,
        QUICK_GAME,
        FRIEND_ROOM,
        HOT_ROOM,
        ALL_ROOM,
        SHARE,
        LIVE_START_NOTICE,
        POSTER,
        OWNER_ROOM, //房主页
        NEW_USER, //新人礼包页
        CREATE_ROOM,
        GOLD_CAT, //点金猫页面
        BULLETIN_BOARD,//公会公告弹窗
        OTHER_USER_ROOM, //他人房间
        RE_CONNECT, //重连房间
        OTHER,//其他页面
    }

    init {
        mBinding.setOnClick(this)
        mBinding.goldTv.text = "${upgradeCheckBean.golds} 金币"
        // A claimed reward takes precedence over needUpgrade, so only the success text and the
        // confirm button are shown; when neither flag is set, no branch runs and the views keep
        // their layout defaults.
        if (upgradeCheckBean.claimed) {
            mBinding.tv1.text = parent.resources.getString(R.string.update_success)
            mBinding.contentTv.text = parent.resources.getString(R.string.update_success_content)
            mBinding.updateGroup.gone()
            mBinding.progressLl.gone()
            mBinding.sureTv.visible()
        } else if (upgradeCheckBean.needUpgrade) {
            mBinding.updateGroup.visible()
            mBinding.tv1.text = parent.resources.getString(R.string.app_update_choose_commit)
            // In forced mode the left button is labelled as a logout, which matches the logout
            // path that onClick takes when force is set.
            mBinding.outTv.text =
                parent.resources.getString(if (force) R.string.message_logout_confire else R.string.message_cancel_delete)
            // The body text depends on enterRoom, giving a room-specific message when the popup
            // guards entering a room.
            mBinding.contentTv.text = if (enterRoom) {
                parent.resources.getString(R.string.pop_update_content_enter_room)
            } else {
                parent.resources.getString(R.string.pop_update_content)
            }
            mBinding.updateGroup.visible()
            mBinding.progressLl.gone()
            mBinding.sureTv.gone()
        }
        trackExposure("homePage", 
            "updatePopupExposure",
            mapOf(
                "type" to "3",
                "source" to (source.ordinal + 1).toString()
            )
        )

    }

    override fun show2(gravity: Int, x: Int, y: Int) {
        // Only the leyuan channel shows a plain dialog instead of the popup
        if ("taptap" == "leyuan") {
            WonderDialog.Builder(parent.context)
                .setCancelable(false)
                .setTitle(R.string.leyuan_update_title)
                .setMessage(R.string.leyuan_update_message)
                .setPositiveButton(R.string.leyuan_update_ok, ::dismissDialog)
                .show()
        } else {
            super.show2(gravity, x, y)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // When force is set the popup cannot simply be closed: the user is logged out of
            // RongIMClient, then the whole process exits unless the context is MainActivity, in
            // which case the account is logged out and the activity finished. Otherwise it
            // dismisses and records click type 1.
            R.id.out_tv -> {
                if (force) {
                    RongIMClient.getInstance().logout()
                    parent.context.let {
                        if (it !is MainActivity) {
                            PatiApplication.exitProcess()
                        } else {
                            UserManager.logout()
                            it.finish()
                        }
                    }
                } else {
                    dismiss()
                    trackButtonClick(1)
                }
            }
            R.id.sure_tv -> dismiss()
            R.id.update_tv -> {
                trackButtonClick(2)
                // A supplied doActon replaces the view-model call; its invoke returns Unit, not
                // null, so the elvis fallback runs only when doActon is null.
                doActon?.invoke() ?: mainViewModel.doTaskV1("UPGRADE")
                mBinding.updateGroup.gone()
                mBinding.progressLl.visible()
                // Uses download-only mode with no library dialogs, a forced fresh download and
                // silent mode, so all progress appears in this popup's progressLl row instead.
                val builder = AllenVersionChecker.getInstance().downloadOnly(
                    UIData.create().setDownloadUrl(upgradeCheckBean.apkUrl)
                        .setTitle("版本更新")
                        .setContent("点击下载新版本")
                )
                builder.setShowDownloadFailDialog(false)
                builder.setShowDownloadingDialog(false)
                builder.setForceRedownload(true)
                builder.setSilentDownload(true)
                builder.setApkDownloadListener(object : APKDownloadListener {
                    // On failure only the status text changes and result "0" is tracked; the
                    // update buttons stay hidden.
                    override fun onDownloadFail() {
                        mBinding.progressTv.text = parent.resources.getString(R.string.share_down_fail)
                        trackResult("homePage", "downloadResult", mapOf("type" to "3", "result" to "0"))
                    }

                    // Success pins the bar at 100 and tracks result "1"; installing is handled by
                    // the custom install listener below.
                    override fun onDownloadSuccess(file: File) {
                        builder.setSilentDownload(false)
                        mBinding.progressBar.progress = 100
                        mBinding.progressTv.text = parent.resources.getString(R.string.share_down_success)
                        trackResult("homePage", "downloadResult", mapOf("type" to "3", "result" to "1"))
                    }

                    // The progress value goes straight to the bar and the text, so 42 shows "正在下载
                    // 42%" with the bar at 42.
                    override fun onDownloading(progress: Int) {
                        mBinding.progressTv.text = "正在下载 ${progress}%"
                        mBinding.progressBar.progress = progress
                    }
                })

                // Replaces the library's own install step: a version value is stored in
                // AppPreferences first, then the APK is installed, and the activity is finished
                // only when the callback's context is a MainActivity.
                builder.setCustomDownloadInstallListener { context, apk ->
                    AppPreferences.apply {
                        appVersion = "2.9.10${File.separator}3"
                    }

                    installApk(context, apk)
                    val activity = context as? MainActivity
                    activity?.let {
                        activity.finish()
                    }
                }
                builder.executeMission(parent.context)
            }

        }
    }

    private fun isStorageMounted(): Boolean {
        val sdId = Environment.MEDIA_MOUNTED
        return if (sdId == Environment.getExternalStorageState()) {
            true
        } else {
            false
        }
    }

    /**
     * Builds an ACTION_VIEW intent for the APK uri with NEW_TASK so it can be started from any
     * context, then cancels all version-checker missions once the installer has been launched.
     */
    private fun installApk(context: Context, uri: Uri) {
        Intent().apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            action = Intent.ACTION_VIEW
            setDataAndType(uri, "application/vnd.android.package-archive")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 给目标文件临时授权
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Read access is granted to every activity that resolves this intent, so whichever
                // installer the system picks can open the uri.
                val resInfoList: List<ResolveInfo> =
                    context.packageManager.queryIntentActivities(
                        this,
                        PackageManager.MATCH_DEFAULT_ONLY
                    )
                for (resolveInfo in resInfoList) {
                    val packageName: String = resolveInfo.activityInfo.packageName
                    context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            }
            context.startActivity(this)
        }
        AllenVersionChecker.getInstance().cancelAllMission(context)
    }

    /**
     * Click type 1 is the cancel button and 2 is the update button.
     */
    private fun trackButtonClick(buttonType:Int){
       trackClick("homePage", "updatePopupClick", mapOf("type" to "3", "clickType" to buttonType.toString()))
    }

    /**
     * Matches the dialog button callback signature so it can be passed as a function reference; it
     * only closes the dialog.
     */
    private fun dismissDialog(di: DialogInterface, p: Int) {
        di.dismiss()
    }

}
