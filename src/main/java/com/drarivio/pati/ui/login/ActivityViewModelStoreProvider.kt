/*
 * Returns the hosting activity's view-model store on each call, so view models are scoped to the
 * activity; it throws when the fragment is detached.
 */
package com.drarivio.pati.ui.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore by {
    fragment.requireActivity().viewModelStore
}
