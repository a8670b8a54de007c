/*
 * Shows toasts on the main thread through a handler, with the Application found through the
 * framework instead of a passed context, so callers need no Context.
 */
package com.drarivio.pati.util

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Shows a short toast with the application context, on the main thread whichever thread calls.
 */
object ToastUtils {

    /**
     * Created together with the object and bound to the main looper.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** The running application, read from the framework so that it is there before any screen. */
    private val app: Context by lazy {
        // Looked up once, on first use, and then cached by lazy.
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
    }

    @JvmStatic
    fun show(msg: CharSequence?) {
        // Null or empty messages show nothing.
        if (msg.isNullOrEmpty()) return
        // On the main thread the toast appears at once; from any other thread it is posted and
        // appears after the caller moves on.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, msg, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { Toast.makeText(app, msg, Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * The string is resolved on the calling thread; an unknown id throws
     * Resources.NotFoundException there.
     */
    @JvmStatic
    fun show(@StringRes msg: Int) = show(app.getString(msg))
}
