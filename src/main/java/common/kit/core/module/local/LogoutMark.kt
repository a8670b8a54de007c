/*
 * Stores at most one user id under one key; write replaces it and clear removes it.
 */
package common.kit.core.module.local

import android.content.Context
import common.lib.base.BaseApplication

/**
 * A mark left at logout (the user id that signed out) until the next login screen has cleaned up
 * after it. Kept in SharedPreferences so it survives a restart.
 */
object LogoutMark {

    private const val PREFS = "logout_mark"
    private const val KEY = "uid"

    /**
     * Looked up on every access, so BaseApplication.instance must be set before the first call.
     */
    private val prefs get() = BaseApplication.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun write(uid: String) {
        // apply writes to disk in the background, but read sees the new value at once.
        prefs.edit().putString(KEY, uid).apply()
    }

    fun read(): String? = prefs.getString(KEY, null)

    fun clear() {
        prefs.edit().remove(KEY).apply()
    }
}
