/*
 * Acts as a function object that returns the hosting activity's default view-model factory;
 * requireActivity throws if the fragment is not attached.
 */
package com.drarivio.pati.ui.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory by {
    fragment.requireActivity().defaultViewModelProviderFactory
}
