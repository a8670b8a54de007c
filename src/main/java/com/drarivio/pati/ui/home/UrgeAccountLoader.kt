package com.drarivio.pati.ui.home

import androidx.lifecycle.lifecycleScope
import app.common.lib.request.RequestParams
import l.b.n_2

internal class UrgeAccountLoader(private val fragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.loadUrgeAccount()
        // Starts the load, then schedules UrgeAccountRefreshAction in the fragment's lifecycle
        // scope.
        n_2.e(fragment.lifecycleScope, RequestParams(0, "", false)) { UrgeAccountRefreshAction(fragment).execute() }
    }
}
