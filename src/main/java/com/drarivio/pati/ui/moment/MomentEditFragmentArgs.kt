/*
 * Carries the editor's navigation arguments. toBundle writes the four values under fixed keys, and
 * fromBundle reads them back. A missing key gives the same default as the constructor.
 */
package com.drarivio.pati.ui.moment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.drarivio.pati.model.MomentMediaData
import com.drarivio.pati.model.Topic

/**
 * The momentEditPage arguments of nav_graph, in the form Safe Args generates: where the editor was
 * opened from, the kind of post (0: a moment), the topic it posts under and the media it starts with.
 */
data class MomentEditFragmentArgs(
    val sourcePage: String? = null,
    val momentType: Int = 0,
    val topic: Topic? = null,
    val media: MomentMediaData? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("sourcePage", this.sourcePage)
        result.putInt("momentType", this.momentType)
        // Topic and media go in as Serializable and are cast back in fromBundle. A null value is
        // still stored under its key.
        result.putSerializable("topic", this.topic)
        result.putSerializable("media", this.media)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MomentEditFragmentArgs {
            // The class loader is set so the Serializable values can be rebuilt with this app's
            // classes.
            bundle.classLoader = MomentEditFragmentArgs::class.java.classLoader
            return MomentEditFragmentArgs(
                if (bundle.containsKey("sourcePage")) bundle.getString("sourcePage") else null,
                if (bundle.containsKey("momentType")) bundle.getInt("momentType") else 0,
                if (bundle.containsKey("topic")) bundle.get("topic") as Topic? else null,
                if (bundle.containsKey("media")) bundle.get("media") as MomentMediaData? else null
            )
        }
    }
}
