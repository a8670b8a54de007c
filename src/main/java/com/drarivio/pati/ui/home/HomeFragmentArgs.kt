/*
 * Holds HomeFragment's two optional navigation arguments, sourcePage and dest, and converts them
 * to and from a Bundle under those same keys.
 */
package com.drarivio.pati.ui.home

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class HomeFragmentArgs(
    val sourcePage: String? = null,
    val dest: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("sourcePage", this.sourcePage)
        result.putString("dest", this.dest)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            // The class loader is set before any read; a missing key gives null, as does a key
            // stored with a null value.
            bundle.classLoader = HomeFragmentArgs::class.java.classLoader
            val __sourcePage : String?
            if (bundle.containsKey("sourcePage")) {
                __sourcePage = bundle.getString("sourcePage")
            } else {
                __sourcePage = null
            }
            val __dest : String?
            if (bundle.containsKey("dest")) {
                __dest = bundle.getString("dest")
            } else {
                __dest = null
            }
            return HomeFragmentArgs(__sourcePage, __dest)
        }
    }
}
