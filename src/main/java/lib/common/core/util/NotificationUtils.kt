/*
 * Reads whether notifications are enabled through NotificationManagerCompat, and opens the
 * matching settings screen from any Context.
 */
package lib.common.core.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

object NotificationUtils {

    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Opens the system notification settings of this app (its details page where those lack). */
    fun openNotificationSettings(context: Context) {
        // FLAG_ACTIVITY_NEW_TASK lets a context that isn't an Activity, such as the Application,
        // start these screens.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // ACTION_APP_NOTIFICATION_SETTINGS exists only from Android O; where no activity
            // handles it, startActivity throws and the app's details page opens instead.
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
