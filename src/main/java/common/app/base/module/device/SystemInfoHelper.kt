/*
 * Collects device and app facts into one ordered map for Unity.
 */
package common.app.base.module.device

import android.content.Context
import android.os.Build

object SystemInfoHelper {

    /** The device and app facts handed to Unity: brand, model, system version, screen and app version. */
    fun getParamsMap(context: Context): Map<String, Any?> {
        val metrics = context.resources.displayMetrics
        // A failed package lookup gives null instead of throwing, so versionName is then null
        // while every other entry is still filled.
        val info = runCatching { context.packageManager.getPackageInfo(context.packageName, 0) }.getOrNull()
        // linkedMapOf keeps the keys in this order; screen sizes are in pixels and density is the
        // dp factor, e.g. 2.75.
        return linkedMapOf(
            "brand" to Build.BRAND,
            "model" to Build.MODEL,
            "osVersion" to Build.VERSION.RELEASE,
            "sdkInt" to Build.VERSION.SDK_INT,
            "screenWidth" to metrics.widthPixels,
            "screenHeight" to metrics.heightPixels,
            "density" to metrics.density,
            "packageName" to context.packageName,
            "versionName" to info?.versionName
        )
    }
}
