/*
 * Returns the host activity's default view model factory each time it is invoked.
 */
package com.drarivio.pati.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws while the fragment is detached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
