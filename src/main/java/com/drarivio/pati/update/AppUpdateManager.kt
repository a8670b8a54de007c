/*
 * Decides from an AppUpdateInfo whether to offer an update, then drives the AllenVersionChecker
 * library to download and install the APK. checkUpdate is the entry point: isUpdate filters on the
 * upgrade type and the presence of a download URL, then doUpdate builds a download-only mission.
 * That mission uses custom prompt and progress dialogs, reports exposure, click and
 * download-result events to EventTracker, and hands the finished file to installApk. The callbacks
 * share the local typeTmp, which the dialog builders set and the cancel and install listeners
 * read. For force updates, cancelling or installing finishes the hosting MainActivity.
 */
package com.drarivio.pati.update

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.widget.ProgressBar
import android.widget.TextView
import com.allenliu.versionchecklib.callback.APKDownloadListener
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.UIData
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener
import com.drarivio.pati.R
import com.drarivio.pati.ui.MainActivity
import com.drarivio.pati.view.WonderDialog
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.common.EventTracker
import logging.core.Logger
import java.io.File

/**
 * App更新的入口类
 */
object AppUpdateManager {

    /**
     * Fallback key into downloadUrlMap, used when the preferred channel key is absent.
     */
    private const val DEFAULT_CHANNEL = "qmnl"

    /**
     * 计算版本大小
     */
    private fun compareVersion(rule: String?, updateType: AppUpdateType): AppUpdateType {
        // Rule entries are separated by ";" and are either an exact version or a "low-high" range,
        // compared as plain strings character by character; for example "2.9.0-2.9.99" matches
        // because '1' > '0' and '1' < '9'. Null or no match yields DO_NOT_NEED_UPDATE.
        if (rule != null) {
            val ruleNoSpace = rule.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (vs in ruleNoSpace) {
                if (vs.contains("-")) {
                    val between = vs.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // An entry such as "a-" splits to one part after trailing empties are dropped,
                    // so it is skipped.
                    if (between.size != 2) {
                        continue
                    }
                    if ("2.9.10".compareTo(between[0]) >= 0 && "2.9.10".compareTo(between[1]) <= 0) {
                        return updateType
                    }
                }

                // Range entries also reach this exact-match check.
                if ("2.9.10" == vs) {
                    return updateType
                }
            }
        }
        return AppUpdateType.DO_NOT_NEED_UPDATE
    }

    /**
     * Reports the prompt exposure, configures every mission callback, and only then starts the
     * download flow with executeMission.
     */
    private fun doUpdate(context: Context, type: AppUpdateType, downloadUrl: String, appUpdateInfo: AppUpdateInfo) {
        // 显示升级弹窗时上报
        EventTracker.trackExposure(
            "main",
            "updatePopupExposure",
            mapOf(
                "type" to (if (type == AppUpdateType.FORCE_UPDATE) "1" else "2"),
                "source" to 0
            )
        )

        val format = context.getString(R.string.app_update_title_info)
        var title = String.format(format, appUpdateInfo.targetVersion)
        // The !! throws if targetVersion is null when this fallback is taken.
        if (TextUtils.isEmpty(title)) {
            title = context.getString(R.string.app_update_title_prefix) + appUpdateInfo.targetVersion!!
        }

        // Holds "2" for a recommended and "1" for a forced update. The dialog callbacks overwrite
        // it, and the cancel and install listeners read it later.
        var typeTmp = "2"
        val builder = AllenVersionChecker.getInstance()
            .downloadOnly(
                UIData.create().setTitle(title)
                    .setContent(appUpdateInfo.updateDesc).setDownloadUrl(downloadUrl)
            )
            .setForceRedownload(true)
        // For force updates, context must be a MainActivity, or the cast throws.
        builder.setOnCancelListener {
            if (type == AppUpdateType.FORCE_UPDATE) {
                typeTmp = "1"
                // 退出app
                val mainActivity = context as MainActivity
                mainActivity.finish()
            }
            reportUpgradeVersionClick(typeTmp, "1")
            // Clears pending missions so that cancelling stops any download.
            AllenVersionChecker.getInstance().cancelAllMission()
        }

        // 自定义版本更新弹窗
        builder.setCustomVersionDialogListener { createContext, versionBundle ->
            var content = context.getString(R.string.app_recommend_update_cancel)
            if (type == AppUpdateType.FORCE_UPDATE) {
                content = context.getString(R.string.app_force_update_cancel)
                typeTmp = "1"
            }
            // The click event with clickType "2" is sent each time the prompt dialog is built.
            reportUpgradeVersionClick(typeTmp, "2")

            val updateDialog = AppUpdateDialog(createContext, R.layout.app_update_dialog_layout)
            // Passes false here and true in the downloading dialog, so one layout serves both
            // states.
            updateDialog.initView(versionBundle.title, versionBundle.content, content, type, false)
        }
        builder.setShowNotification(false)

        // 下载结果上报
        builder.setApkDownloadListener(object : APKDownloadListener {
            override fun onDownloading(progress: Int) {
            }

            // "result" is "1" on success and "0" on failure, and "type" mirrors the exposure
            // event.
            override fun onDownloadSuccess(file: File?) {
                EventTracker.trackEvent(
                    "homePage",
                    "downloadResult",
                    mapOf(
                        "type" to (if (type == AppUpdateType.FORCE_UPDATE) "1" else "2"),
                        "result" to "1"
                    )
                )
            }

            override fun onDownloadFail() {
                EventTracker.trackEvent(
                    "homePage",
                    "downloadResult",
                    mapOf(
                        "type" to (if (type == AppUpdateType.FORCE_UPDATE) "1" else "2"),
                        "result" to "0"
                    )
                )
            }
        })

        // 自定义下载中弹窗
        builder.setCustomDownloadingDialogListener(object : CustomDownloadingDialogListener {
            override fun getCustomDownloadingDialog(
                context: Context,
                progress: Int,
                versionBundle: UIData
            ): Dialog {
                var content = context.getString(R.string.app_recommend_update_cancel)
                if (type == AppUpdateType.FORCE_UPDATE) {
                    content = context.getString(R.string.app_force_update_cancel)
                    typeTmp = "1"
                }

                val updateDialog = AppUpdateDialog(context, R.layout.app_update_dialog_layout)
                return updateDialog.initView(
                    versionBundle.title, versionBundle.content,
                    content, type, true
                )
            }

            // Looks up views in the dialog returned by getCustomDownloadingDialog. The null-safe
            // calls skip the update if the dialog or a view is missing.
            override fun updateUI(dialog: Dialog?, progress: Int, versionBundle: UIData?) {
                val tv = dialog?.findViewById<TextView>(R.id.progress_tv)
                tv?.text = ("正在下载 " + progress + "%")
                val pb = dialog?.findViewById<ProgressBar>(R.id.progressBar)
                pb?.progress = progress
            }
        })

        builder.setCustomDownloadInstallListener { installContext, uri ->
            AppPreferences.appVersion = "2.9.10" + File.separator + typeTmp
            installApk(installContext, uri, appUpdateInfo)
            // The activity is finished only when the context really is a MainActivity.
            val baseActivity = if (context is MainActivity) context else null
            baseActivity?.finish()
        }

        builder.executeMission(context)
    }

    private fun getDownloadUrl(appUpdateInfo: AppUpdateInfo): String? {
        // A null map means no URL, which isUpdate treats as "no update".
        val downloadUrlMap = appUpdateInfo.downloadUrlMap ?: return null
        // The hard-coded channel key wins over DEFAULT_CHANNEL when both are present.
        if (downloadUrlMap.containsKey("taptap"))
            return downloadUrlMap["taptap"]
        return downloadUrlMap[DEFAULT_CHANNEL]
    }

    private fun getUpdateType(appUpdateInfo: AppUpdateInfo): AppUpdateType {
        // Maps the server's upgradeType codes: 1 is forced, 2 is recommended, and anything else,
        // including null, means no update.
        when (appUpdateInfo.upgradeType) {
            1 -> {
                return AppUpdateType.FORCE_UPDATE
            }
            2 -> {
                return AppUpdateType.RECOMMEND_UPDATE
            }
            else -> {
                return AppUpdateType.DO_NOT_NEED_UPDATE
            }
        }
    }

    private fun installApk(context: Context, uri: Uri, appUpdateInfo: AppUpdateInfo) {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Intent.ACTION_VIEW
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        // From Android N, the installer needs read permission on the URI, so permission is granted
        // to every activity that can handle this intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val resInfoList: List<ResolveInfo> = context.packageManager
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            for (resolveInfo in resInfoList) {
                val packageName: String = resolveInfo.activityInfo.packageName
                context.grantUriPermission(
                    packageName,
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
        }
        context.startActivity(intent)
        // Missions are cleared only after the installer intent has been started.
        AllenVersionChecker.getInstance().cancelAllMission(context)
        val cleanDataTag = appUpdateInfo.cleanData
        // cleanData is nullable, so only an explicit true wipes the application data.
        if (cleanDataTag != null && cleanDataTag) {
            DataCleanManager.cleanApplicationData(context)
        }
    }

    /**
     * Both checks log their reason before returning false, so a skipped update can be traced in
     * the logs.
     */
    private fun isUpdate(appUpdateInfo: AppUpdateInfo): Boolean {
        val updateType = getUpdateType(appUpdateInfo)
        if (updateType == AppUpdateType.DO_NOT_NEED_UPDATE) {
            Logger.info(
                "checkUpdate do not need update.current:%s target:%s",
                "2.9.10",
                appUpdateInfo.targetVersion
            )
            return false
        }

        val downloadUrl = getDownloadUrl(appUpdateInfo)
        if (downloadUrl == null) {
            Logger.info("checkUpdate failed because of has no download url for channel:%s", "taptap")
            return false
        }

        return true
    }

    /**
     * @param updateType 升级还是强制升级
     * @param buttonType 按钮类型
     */
    private fun reportUpgradeVersionClick(updateType: String, buttonType: String) {
        EventTracker.trackClick(
            "homePage",
            "updatePopupClick",
            mapOf("type" to updateType, "clickType" to buttonType)
        )
    }

    /**
     * 检查更新，有更新就弹窗
     */
    fun checkUpdate(context: Context, appUpdateInfo: AppUpdateInfo) {
        // When there is no update, the method returns without any dialog or event.
        if (!isUpdate(appUpdateInfo))
            return

        val updateType = getUpdateType(appUpdateInfo)
        // 乐元检查更新有其单独的逻辑，需要打断处理
        if ("taptap" == "leyuan") {
            if (updateType == AppUpdateType.FORCE_UPDATE) {
                WonderDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle(R.string.leyuan_update_title)
                    .setMessage(R.string.leyuan_update_message)
                    .setPositiveButton(R.string.leyuan_update_btn) { dialog, which ->
                        dialog.dismiss()
                        val mainActivity = if (context is MainActivity) context else null
                        mainActivity?.finish() // 退出app
                    }
                    .show()
            }
            return
        }

        // Returns silently if no URL resolves, so doUpdate always gets a non-null URL.
        val downloadUrl: String = getDownloadUrl(appUpdateInfo) ?: return

        doUpdate(context, updateType, downloadUrl, appUpdateInfo)
    }

    /**
     * True only when upgradeType is 1.
     */
    fun isForceUpdate(appUpdateInfo: AppUpdateInfo): Boolean {
        return AppUpdateType.FORCE_UPDATE == getUpdateType(appUpdateInfo)
    }
}
