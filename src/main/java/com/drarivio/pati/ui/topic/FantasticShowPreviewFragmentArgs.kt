/*
 * Carries the preview page's arguments through a Bundle. toBundle writes each property under its
 * own key, and fromBundle reads them back, turning a missing key into null.
 */
package com.drarivio.pati.ui.topic

import android.os.Bundle
import androidx.navigation.NavArgs
import com.drarivio.pati.model.FantasticBean

/**
 * The fantasticShowPreviewPage arguments of nav_graph, in the form Safe Args generates: the page
 * that opened the preview, its title and the recorded show.
 */
data class FantasticShowPreviewFragmentArgs(
    val sourcePage: String? = null,
    val title: String? = null,
    val bean: FantasticBean? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("sourcePage", this.sourcePage)
        result.putString("title", this.title)
        // The bean is stored as a Serializable, so FantasticBean must stay Serializable to
        // round-trip. A null bean is stored as well and reads back as null.
        result.putSerializable("bean", this.bean)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FantasticShowPreviewFragmentArgs {
            // Set before reading, so the serialized bean resolves with this class's loader.
            bundle.classLoader = FantasticShowPreviewFragmentArgs::class.java.classLoader
            return FantasticShowPreviewFragmentArgs(
                if (bundle.containsKey("sourcePage")) bundle.getString("sourcePage") else null,
                if (bundle.containsKey("title")) bundle.getString("title") else null,
                if (bundle.containsKey("bean")) bundle.get("bean") as FantasticBean? else null
            )
        }
    }
}
