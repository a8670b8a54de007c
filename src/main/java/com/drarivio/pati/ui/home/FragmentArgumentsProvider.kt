/*
 * Supplies a fragment's arguments bundle as a function, throwing IllegalStateException when the
 * fragment has no arguments.
 */
package com.drarivio.pati.ui.home

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
