/*
 * Wraps the action from the posted show to the moment list, passing sourcePage in the bundle as
 * Safe Args would; a null source is stored as a null string.
 */
package com.drarivio.pati.ui.comment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.drarivio.pati.R

/** Where a posted show leaves for, in the form Safe Args generates: the moment list. */
object MomentDirections {
    private data class ToMoment(val sourcePage: String?) : NavDirections {
        override fun getActionId(): Int = R.id.action_fantastic_to_moment

        override fun getArguments(): Bundle = Bundle().apply { putString("sourcePage", sourcePage) }
    }

    fun toMoment(sourcePage: String?): NavDirections = ToMoment(sourcePage)
}
