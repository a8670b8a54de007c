/*
 * Carries the preview screen's view id, items and start position through a Bundle under the keys
 * viewId, items and pos. toBundle and fromBundle reverse each other, and missing keys fall back to
 * the constructor defaults (0, null, 0).
 */
package com.drarivio.pati.ui.album

import android.os.Bundle
import androidx.navigation.NavArgs
import com.drarivio.pati.model.album.Item

/** The arguments of previewPhotoPage (previewPhotoFragment), in the form Safe Args generates. */
data class PreviewPhotoFragmentArgs(
    val viewId: Int = 0,
    val items: Array<Item>? = null,
    val pos: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putInt("viewId", this.viewId)
        __outBundle.putParcelableArray("items", this.items)
        __outBundle.putInt("pos", this.pos)
        return __outBundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewPhotoFragmentArgs {
            // Set before the parcelable array is read, so that Item can be unparcelled with this
            // class's loader.
            bundle.classLoader = PreviewPhotoFragmentArgs::class.java.classLoader
            val __viewId: Int = if (bundle.containsKey("viewId")) bundle.getInt("viewId") else 0
            @Suppress("DEPRECATION")
            val __items: Array<Item>? = bundle.getParcelableArray("items")?.map { it as Item }?.toTypedArray()
            val __pos: Int = if (bundle.containsKey("pos")) bundle.getInt("pos") else 0
            return PreviewPhotoFragmentArgs(__viewId, __items, __pos)
        }
    }
}
