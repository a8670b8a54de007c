/*
 * Chooses which home popup to show from the wishing-well flags, reading each missing value as
 * false.
 */
package com.drarivio.pati.ui.home

import com.drarivio.pati.storage.cache.AppPreferences
import app.base.core.util.CheckUtils

internal suspend fun checkWishingWell(fragment: HomeFragment) {
    val hasWishingWell = fragment.homeViewModel.mWishingWellGroup.value ?: false
    val hasAward = fragment.homeViewModel.mWishAwardToClaim.value ?: false
    val hasWish = fragment.homeViewModel.mWish.value ?: false
    // A stored mark or the absence of a wishing well goes straight to the youth/user popup.
    // Otherwise an unclaimed award (1) takes priority over a wish (0).
    if (CheckUtils.isMarked(AppPreferences.getWishingWellMark()) || !hasWishingWell) {
        fragment.showYouthOrUserPopup()
    } else {
        when {
            hasAward -> fragment.showWishParadise(1)
            hasWish -> fragment.showWishParadise(0)
            else -> fragment.showYouthOrUserPopup()
        }
    }
}
