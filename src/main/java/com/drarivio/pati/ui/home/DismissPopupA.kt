/*
 * Dismisses the fragment's reward callback, if one exists, when invoked.
 */
package com.drarivio.pati.ui.home

internal class DismissPopupA(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        HomeFragment.getRewardCallback(fragment)?.dismiss()
    }
}
