/*
 * Same as DismissPopupA: dismisses any reward callback on the fragment when invoked.
 */
package com.drarivio.pati.ui.home

internal class DismissPopupB(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        HomeFragment.getRewardCallback(fragment)?.dismiss()
    }
}
