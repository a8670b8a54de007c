/*
 * Round-trips the topic list page's arguments through a Bundle under the keys sourcePage and
 * sourceId.
 */
package com.drarivio.pati.ui.topic

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of topicListPage (topicListFragment), in the form Safe Args generates. */
data class TopicListFragmentArgs(
    val sourcePage: String? = null,
    val sourceId: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("sourcePage", this.sourcePage)
        __outBundle.putInt("sourceId", this.sourceId)
        return __outBundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopicListFragmentArgs {
            bundle.classLoader = TopicListFragmentArgs::class.java.classLoader
            // A missing sourcePage stays null.
            val __sourcePage: String? = if (bundle.containsKey("sourcePage")) bundle.getString("sourcePage") else null
            // A missing sourceId reads as 0, the constructor default, so an empty Bundle gives the
            // same value as TopicListFragmentArgs().
            val __sourceId: Int = if (bundle.containsKey("sourceId")) bundle.getInt("sourceId") else 0
            return TopicListFragmentArgs(__sourcePage, __sourceId)
        }
    }
}
