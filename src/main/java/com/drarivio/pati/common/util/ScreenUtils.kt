/*
 * Answers size and device queries from the system Resources and Build fields, with no activity
 * required, except for getRealScreenHeight, which needs a context for the window manager.
 */
package com.drarivio.pati.common.util

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowManager

/**
 * Screen and status bar sizes of this device, in pixels, read from the system resources.
 */
object ScreenUtils {

    private val res: Resources get() = Resources.getSystem()

    fun getStatusBarHeight(): Int {
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier gives 0 when the resource is missing, and the height is 0 then.
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** The usable screen size: the full display less the system bars. */
    fun getScreenSize(): Size {
        val metrics = res.displayMetrics
        // Comes from the system resources rather than a window, so it does not follow a window's
        // own size or multi-window bounds.
        return Size(metrics.widthPixels, metrics.heightPixels)
    }

    /** The full display height, system bars included. */
    fun getRealScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        wm.defaultDisplay.getRealMetrics(metrics)
        // getRealMetrics counts the whole display, so this can exceed getScreenSize's height by
        // the system bars.
        return metrics.heightPixels
    }

    /** Whether this is a Honor or Huawei device, whose navigation bar setting can be watched. */
    fun isSupported(): Boolean =
        Build.MANUFACTURER.equals("HONOR", true) || Build.MANUFACTURER.equals("HUAWEI", true)

    /** Whether the screen's layout size applies to a new surface: a display of known size. */
    fun isApply(): Boolean = getScreenSize().let { it.width > 0 && it.height > 0 }

    fun getDeviceBrand(): String? = Build.BRAND

    fun getDeviceModel(): String? = Build.MODEL
}
