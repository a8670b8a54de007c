/*
 * Carries the moment detail's navigation arguments through a Bundle. toBundle writes each argument
 * under its nav_graph name, and fromBundle reads them back with the same defaults. For example,
 * MomentDetailArgs(momentId = 7) survives the round trip with moment null and entrance false.
 */
package com.app.main.ui.comment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.drarivio.pati.model.Moment
import java.io.Serializable

/**
 * The momentDetailPage arguments of nav_graph: the moment itself when the opener has it, else its
 * id; entrance is true when the page opened from a moment's comment button.
 */
data class MomentDetailArgs(
    val sourcePage: String? = null,
    val moment: Moment? = null,
    val entrance: Boolean = false,
    val momentId: Long = 0L
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("sourcePage", this.sourcePage)
        // Moment is stored as Parcelable or Serializable, whichever it implements. If it is
        // neither, the key is left out.
        if (Parcelable::class.java.isAssignableFrom(Moment::class.java)) {
            __outBundle.putParcelable("moment", this.moment as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Moment::class.java)) {
            __outBundle.putSerializable("moment", this.moment as Serializable?)
        }
        __outBundle.putBoolean("entrance", this.entrance)
        __outBundle.putLong("momentId", this.momentId)
        return __outBundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MomentDetailArgs {
            // The class loader is set so that a Parcelable Moment can be unmarshalled.
            bundle.classLoader = MomentDetailArgs::class.java.classLoader
            return MomentDetailArgs(
                if (bundle.containsKey("sourcePage")) bundle.getString("sourcePage") else null,
                if (bundle.containsKey("moment")) bundle.get("moment") as Moment? else null,
                bundle.getBoolean("entrance", false),
                bundle.getLong("momentId", 0L)
            )
        }
    }
}
