/*
 * Returns the host activity's ViewModelStore each time it is invoked.
 */
package com.drarivio.pati.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws unless the fragment is attached to an activity.
        return fragment.requireActivity().viewModelStore
    }
}
