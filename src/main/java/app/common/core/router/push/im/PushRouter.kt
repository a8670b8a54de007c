package app.common.core.router.push.im

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import com.drarivio.pati.model.RongIMPushOptionAppDataBean
import com.drarivio.pati.model.RongIMPushOptionRcBean
import com.drarivio.pati.ui.MainActivity
import com.google.gson.Gson

/**
 * Routes a tapped push into MainActivity. The push's "rc" (a RongIMPushOptionRcBean as JSON) and
 * "appData" (a RongIMPushOptionAppDataBean as JSON) ride along as extras; MainActivity reads them
 * back through getRoomId and getRongIMPushOption.
 */
object PushRouter {
    private const val EXTRA_RC = "rc"
    private const val EXTRA_APP_DATA = "appData"
    private const val ACTION_CHAT_ROOM = "chatRoom"

    fun openPush(activity: Activity, rc: String) {
        activity.startActivity(Intent(activity, MainActivity::class.java).putExtras(bundleOf(EXTRA_RC to rc)))
    }

    fun openOtherPush(activity: Activity, rc: String, appData: String?) {
        activity.startActivity(Intent(activity, MainActivity::class.java)
            .putExtras(bundleOf(EXTRA_RC to rc, EXTRA_APP_DATA to appData)))
    }

    /** The chat room that the push's appData asks to join, or -1 when it names none. */
    fun getRoomId(intent: Intent): Long {
        val appData = intent.getStringExtra(EXTRA_APP_DATA) ?: return -1L
        val bean = try {
            Gson().fromJson(appData, RongIMPushOptionAppDataBean::class.java)
        } catch (e: Exception) {
            null
        } ?: return -1L
        if (bean.action != ACTION_CHAT_ROOM) return -1L
        return bean.data?.toLongOrNull() ?: -1L
    }

    /** The conversation that the push's rc names, or null when the intent carries none. */
    fun getRongIMPushOption(intent: Intent): RongIMPushOptionRcBean? {
        val rc = intent.getStringExtra(EXTRA_RC) ?: return null
        return try {
            Gson().fromJson(rc, RongIMPushOptionRcBean::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
