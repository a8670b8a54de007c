/*
 * Converts the moment list screen's arguments to and from a Bundle under the keys pageName, moment
 * and uid, in the shape Safe Args generates. fromBundle fills in the defaults for missing keys.
 */
package com.drarivio.pati.ui.comment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.drarivio.pati.model.Moment
import java.io.Serializable

/**
 * The trendsHomePage (MainMomentList) arguments of nav_graph: the page that opened it, a moment to
 * show first, and the user whose page opened it (action_to_trends_home_list passes it).
 */
data class MainMomentListArgs(
    val pageName: String = "",
    val moment: Moment? = null,
    val uid: Long = 0L
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("pageName", this.pageName)
        // The moment is stored as a Parcelable when its class is one, else as a Serializable; if
        // it is neither, the moment is left out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(Moment::class.java)) {
            __outBundle.putParcelable("moment", this.moment as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Moment::class.java)) {
            __outBundle.putSerializable("moment", this.moment as Serializable?)
        }
        __outBundle.putLong("uid", this.uid)
        return __outBundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainMomentListArgs {
            // The class loader is set so that a parcelled Moment can be unmarshalled.
            bundle.classLoader = MainMomentListArgs::class.java.classLoader
            return MainMomentListArgs(
                bundle.getString("pageName") ?: "",
                if (bundle.containsKey("moment")) bundle.get("moment") as Moment? else null,
                bundle.getLong("uid", 0L)
            )
        }
    }
}
