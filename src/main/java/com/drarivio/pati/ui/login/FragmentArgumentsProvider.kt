/*
 * Hands out a fragment's arguments bundle on demand and fails fast with an IllegalStateException
 * naming the fragment when none were set.
 */
package com.drarivio.pati.ui.login

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle by {
    fragment.arguments ?: throw IllegalStateException(
        "Fragment $fragment has null arguments"
    )
}
