/*
 * Runs the fragment's invite check only when the view model returns non-null upgrade info.
 */
package com.drarivio.pati.ui.home

internal class UpgradeCheckAction(private val fragment: HomeFragment) {

    suspend fun execute() {
        val viewModel = fragment.homeViewModel
        viewModel.getUpgradeCheckInfo() ?: return
        fragment.checkInviteAndShow()
    }
}
