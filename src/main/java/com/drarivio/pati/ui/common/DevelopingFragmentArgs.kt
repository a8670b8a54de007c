/*
 * Carries the single required bgUrl navigation argument and converts it to and from a Bundle under
 * the key "bgUrl". fromBundle rejects a bundle that lacks the key or maps it to null, so every
 * instance built from a bundle holds a non-null URL.
 */
package com.drarivio.pati.ui.common

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class DevelopingFragmentArgs(
    val bgUrl: String,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("bgUrl", this.bgUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DevelopingFragmentArgs {
            bundle.setClassLoader(DevelopingFragmentArgs::class.java.classLoader)
            val __bgUrl : String?
            if (bundle.containsKey("bgUrl")) {
                __bgUrl = bundle.getString("bgUrl")
                if (__bgUrl == null) {
                    throw IllegalArgumentException("Argument \"bgUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bgUrl\" is missing and does not have an android:defaultValue")
            }
            return DevelopingFragmentArgs(__bgUrl)
        }
    }
}
