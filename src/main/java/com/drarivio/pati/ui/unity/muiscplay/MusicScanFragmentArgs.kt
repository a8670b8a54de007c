/*
 * Holds the optional musicDirData string for this fragment as a navigation argument and converts
 * it to and from a Bundle under the "musicDirData" key. A missing key and a stored null both give
 * null.
 */
package com.drarivio.pati.ui.unity.muiscplay

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class MusicScanFragmentArgs(
    val musicDirData: String? = null
): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("musicDirData", this.musicDirData)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MusicScanFragmentArgs {
            bundle.setClassLoader(MusicScanFragmentArgs::class.java.classLoader)
            var musicDirData: String?
            musicDirData = if (bundle.containsKey("musicDirData")) {
                bundle.getString("musicDirData")
            } else {
                null
            }

            return MusicScanFragmentArgs(musicDirData)
        }   
    }
}
