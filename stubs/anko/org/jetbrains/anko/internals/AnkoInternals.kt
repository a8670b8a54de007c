// A plain stand-in for the Anko commons helpers (org.jetbrains.anko), which can't be had here.
package org.jetbrains.anko.internals

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

object AnkoInternals {
    /** An Intent for [clazz], carrying [params] as extras (each a Parcelable or a Serializable). */
    @JvmStatic
    fun <T> createIntent(ctx: Context, clazz: Class<out T>, params: Array<out Pair<String, Any?>>): Intent {
        val intent = Intent(ctx, clazz)
        for ((key, value) in params) {
            // A value that is neither Parcelable nor Serializable fails here with a
            // ClassCastException. Anko throws its own AnkoException instead.
            when (value) {
                is Parcelable -> intent.putExtra(key, value)
                else -> intent.putExtra(key, value as Serializable?)
            }
        }
        return intent
    }
}
