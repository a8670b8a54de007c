/*
 * Carries the optional sourcePage navigation argument to and from a Bundle under the key
 * "sourcePage".
 */
package com.drarivio.pati.ui.home.teenager

import android.os.Bundle
import androidx.navigation.NavArgs

data class TeenagerInfoFragmentArgs(val sourcePage : String? = null) : NavArgs {
    fun toBundle() : Bundle = Bundle().apply {
        putString("sourcePage", this@TeenagerInfoFragmentArgs.sourcePage)
    }
    companion object {
        @JvmStatic fun fromBundle(bundle : Bundle) : TeenagerInfoFragmentArgs {
            bundle.setClassLoader(TeenagerInfoFragmentArgs::class.java.classLoader)
            // A missing key gives null, the same as a stored null.
            return TeenagerInfoFragmentArgs(if(bundle.containsKey("sourcePage")) bundle.getString("sourcePage") else null)
        }
    }
}
