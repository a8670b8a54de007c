/*
 * Handles a tap on the wishing elf entry: with a wish award waiting it shows the wish paradise,
 * otherwise it opens the wishing well screen.
 */
package com.drarivio.pati.ui.home

import android.content.Intent
import androidx.core.os.bundleOf
import com.drarivio.pati.ui.home.wish.WishingWellActivity
import com.drarivio.pati.common.EventTracker

internal class WishingElfClickAction(private val fragment: HomeFragment) {

    /**
     * 心愿精灵入口点击
     */
    suspend fun execute() {
        val viewModel = fragment.homeViewModel
        // A null value counts as false here.
        if (viewModel.mWishAwardToClaim.value == true) {
            fragment.showWishParadise(1)
        } else {
            val intent = Intent(fragment.context, WishingWellActivity::class.java)
                .putExtras(bundleOf())
            fragment.startActivity(intent)
        }
        // The click event is logged on both branches.
        EventTracker.trackEvent(fragment.pageName, "wishingElfEntryClick")
    }
}
