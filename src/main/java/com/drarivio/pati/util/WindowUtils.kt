/*
 * Window helpers that take an Activity; both do nothing when the activity has no window.
 */
package com.drarivio.pati.util

import android.app.Activity
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

object WindowUtils {

    /**
     * The app's window style: content is laid out under a see-through status bar (screens pad
     * their tool bars by the status bar height). Only window flags are set, so it may run before
     * the content is added.
     */
    fun applyWindowStyle(activity: Activity) {
        // Only adds the flag; nothing here clears it again.
        activity.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    /** Hides the status bar of a window that already shows its content. */
    fun hideStatusBar(activity: Activity) {
        val window = activity.window ?: return
        // Only the status bars are hidden; the navigation bar is left as it is.
        WindowCompat.getInsetsController(window, window.decorView).hide(WindowInsetsCompat.Type.statusBars())
    }
}
