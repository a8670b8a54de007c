/*
 * Packs and unpacks the message list's two arguments under the same keys in toBundle and
 * fromBundle. A missing key gives null or 0, as the constructor does.
 */
package com.drarivio.pati.ui.notice

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of messageListPage (messageListFragment), in the form Safe Args generates. */
data class MessageListFragmentArgs(
    val sourcePage: String? = null,
    val viewId: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("sourcePage", this.sourcePage)
        __outBundle.putInt("viewId", this.viewId)
        return __outBundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageListFragmentArgs {
            bundle.classLoader = MessageListFragmentArgs::class.java.classLoader
            val __sourcePage: String? = if (bundle.containsKey("sourcePage")) bundle.getString("sourcePage") else null
            // The containsKey check ties the missing-key value to the constructor's default of 0.
            val __viewId: Int = if (bundle.containsKey("viewId")) bundle.getInt("viewId") else 0
            return MessageListFragmentArgs(__sourcePage, __viewId)
        }
    }
}
