/*
 * Shows the upgrade dialog from the cached check result if there is one. Otherwise it requests a
 * fresh result, and runs the invite check when that result is null.
 */
package com.drarivio.pati.ui.home

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first

private suspend fun HomeFragment.UpgradeCheckLoader() {
    homeViewModel.upgradeCheckBean.asFlow().first()?.run {
        showUpgradeDialog(this)
        // Returning here skips the fresh request when a cached result exists.
        return
    }
    homeViewModel.getUpgradeCheckBeanFlow().first()?.run {
        showUpgradeDialog(this)
    } ?: showInviteIfNeeded()
}
