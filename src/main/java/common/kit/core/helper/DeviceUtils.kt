/*
 * Reads the device id from Settings.Secure on every call, with no caching.
 */
package common.kit.core.helper

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

object DeviceUtils {

    /** This device's ANDROID_ID, or "" where it has none. */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
