/*
 * When invoked, reloads the urge account in the view model, then launches a coroutine in the
 * fragment's lifecycle scope that runs the reward video timer.
 */
package com.drarivio.pati.ui.home

import androidx.lifecycle.lifecycleScope
import com.drarivio.pati.coroutine.RequestParams
import kotlinx.coroutines.launch

internal class UrgeAccountLoader(private val fragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        fragment.homeViewModel.loadUrgeAccount()
        fragment.lifecycleScope.launch(RequestParams(0, "", false)) { UrgeAccountRefreshAction(fragment).execute() }
    }
}
