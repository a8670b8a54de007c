/*
 * Checks on installed apps and on this app's process, plus the launch of the in-app room share.
 * Share channels map to package names in channelPackage, so isChannelAvailable and the channel
 * overload of isAppInstalled come down to one package lookup. An unknown channel maps to null and
 * reads as not installed.
 */
package app.common.core.helper

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import com.drarivio.pati.model.ChatRoomInfo
import com.drarivio.pati.ui.internal.share.InternalShareActivity

object PermissionUtils {

    /** Whether an app with this package name is installed (and visible to this app). */
    fun isAppInstalled(context: Context?, packageName: String?): Boolean {
        // A null context or an empty name answers false without asking the package manager.
        if (context == null || packageName.isNullOrEmpty()) return false
        return try {
            // getPackageInfo throws NameNotFoundException for a package that is absent or not
            // visible, so reaching the next line means the package exists.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Whether the app behind a share channel is installed: ShareHelper's qq, wx or wb channel, or a
     * share panel's id (1001 QQ, 1002 QZone, 1003 WeChat, 1004 WeChat moments, 1005 Weibo).
     */
    fun isChannelAvailable(context: Context?, channel: Int): Boolean =
        isAppInstalled(context, channelPackage(channel))

    /** The same check for a share channel given by its ShareHelper code. */
    fun isAppInstalled(context: Context?, channel: Int): Boolean = isChannelAvailable(context, channel)

    /**
     * Example: channel 1002 maps to the same package as 1 and 1001, while channel 7 maps to null
     * and so reads as not installed.
     */
    private fun channelPackage(channel: Int): String? = when (channel) {
        1, 1001, 1002 -> "com.tencent.mobileqq"
        2, 1003, 1004 -> "com.tencent.mm"
        3, 1005 -> "com.sina.weibo"
        else -> null
    }

    /**
     * Opens the in-app share of a chat room (InternalShareActivity) to friends, fans or groups,
     * titled with the room's name; sceneTag tells which Unity scene asked.
     */
    fun shareChatRoom(activity: Activity, room: ChatRoomInfo, sceneTag: Int) {
        // Both roomId and realRoomId travel with the intent, and chat_open_from_unity is always
        // true from here.
        activity.startActivity(
            Intent(activity, InternalShareActivity::class.java)
                .putExtra("shareTitle", room.name)
                .putExtra("chat_open_from_unity", true)
                .putExtra("roomId", room.roomId)
                .putExtra("realRoomId", room.realRoomId)
                .putExtra("sceneTag", sceneTag)
        )
    }

    /** Whether this app's process is the one the user sees. */
    fun isAppForeground(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val pid = Process.myPid()
        // A missing service or a null process list both answer false.
        return manager.runningAppProcesses?.any {
            it.pid == pid && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } ?: false
    }

    /** The name of the running process, e.g. the package name for the main process. */
    fun getProcessName(context: Context): String? {
        // From API 28 the platform gives the name directly; on earlier versions it is found by
        // matching this pid among the running processes, or is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return manager?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }
}
