/*
 * Holds the settings screen's one optional navigation argument and converts it to and from a
 * Bundle under the "sourcePage" key.
 */
package com.drarivio.pati.ui.setting

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SettingFragmentArgs(
    val sourcePage: String? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("sourcePage", this.sourcePage)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = SettingFragmentArgs::class.java.classLoader
            val __sourcePage : String?
            if (bundle.containsKey("sourcePage")) {
                __sourcePage = bundle.getString("sourcePage")
            } else {
                __sourcePage = null
            }
            return SettingFragmentArgs(__sourcePage)
        }
    }
}
