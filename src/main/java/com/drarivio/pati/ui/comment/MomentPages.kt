/*
 * Extensions that the moment pages call on a BaseFragment: two send events to EventTracker under
 * the fragment's pageName, and one reads the screen width.
 */
package com.drarivio.pati.ui.comment

import com.drarivio.pati.base.BaseFragment
import com.drarivio.pati.common.EventTracker
import com.drarivio.pati.common.util.ScreenUtils

// What the moment pages (MainMomentList, MomentDetail, TopicMomentListFragment) call on their
// BaseFragment beside its own members.

/** Reports that the page shows again (its resume as a page view). */
fun BaseFragment.onPageResume() = EventTracker.trackExposure(pageName, "page")

/** Reports how the page was entered: true from a moment's comment button. */
fun BaseFragment.setEntrance(fromComment: Boolean) =
    EventTracker.trackEvent(pageName, "entrance", mapOf("comment" to fromComment))

/**
 * Takes the width from ScreenUtils' screen size, not from the fragment's own views.
 */
fun BaseFragment.screenWidth(): Int = ScreenUtils.getScreenSize().width
