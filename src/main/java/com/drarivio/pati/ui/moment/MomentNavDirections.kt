/*
 * Builds the action that opens one picked video in the preview screen, wrapping its path in a
 * single album Item.
 */
package com.drarivio.pati.ui.moment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.drarivio.pati.R
import com.drarivio.pati.model.album.Item

/** The moment editor's actions, in the form Safe Args generates: a picked video opens in the preview. */
object MomentNavDirections {
    private data class ToPreview(val sourcePage: String?, val path: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_moment_to_preview

        override fun getArguments(): Bundle = Bundle().apply {
            putString("sourcePage", sourcePage)
            // The preview takes an array and a start index; here the array always holds one item,
            // at index 0.
            putParcelableArray("items", arrayOf(Item(path)))
            putInt("pos", 0)
        }
    }

    fun toPreview(sourcePage: String?, path: String): NavDirections = ToPreview(sourcePage, path)
}
