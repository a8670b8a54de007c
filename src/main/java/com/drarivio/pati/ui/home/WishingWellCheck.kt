package com.drarivio.pati.ui.home

import com.drarivio.pati.storage.cache.AppPreferences
import app.base.core.util.CheckUtils

internal suspend fun checkWishingWell(fragment: HomeFragment) {
    val hasWishingWell = HomeFragment.getViewModelOf(fragment).mWishingWellGroup.value ?: false
    val hasAward = HomeFragment.getViewModelOf(fragment).mWishAwardToClaim.value ?: false
    val hasWish = HomeFragment.getViewModelOf(fragment).mWish.value ?: false
    // A set wishing-well mark or a missing wishing-well group skips the entry; null values count
    // as false.
    if (CheckUtils.isMarked(AppPreferences.getWishingWellMark()) || !hasWishingWell) {
        HomeFragment.showYouthOrUserPopup(fragment)
    } else {
        when {
            // A pending award takes priority over a wish: mode 1 for the award, 0 for the wish.
            hasAward -> HomeFragment.onWishingWellEntry(fragment, 1)
            hasWish -> HomeFragment.onWishingWellEntry(fragment, 0)
            else -> HomeFragment.showYouthOrUserPopup(fragment)
        }
    }
}
