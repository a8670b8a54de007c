/*
 * Handles a click on the home banner by passing the first banner entry to the banner tracker and
 * logging a click event.
 */
package com.drarivio.pati.ui.home

import android.view.View
import app.common.lib.ui.banner.BannerTracker
import com.drarivio.pati.model.PageType
import com.drarivio.pati.common.EventTracker

internal class BannerClickAction(private val fragment: HomeFragment, private val view: View) {

    suspend fun execute() {
        val viewModel = fragment.homeViewModel
        val list = viewModel.mBanner.value
        // A null or empty list does nothing; only entry 0 is used, so the position is always sent
        // as "0".
        if (!list.isNullOrEmpty()) {
            BannerTracker.handleClick(view, list[0], PageType.PAGE_H5_INSIDE)
            val eventData = mapOf(
                "position" to "0",
                "bannerId" to list[0].id.toString()
            )
            EventTracker.trackEvent(fragment.pageName, "bannerClick", eventData)
        }
    }
}
