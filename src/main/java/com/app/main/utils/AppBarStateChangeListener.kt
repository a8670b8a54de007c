/*
 * Subclasses register this on an AppBarLayout and implement onStateChanged. The AppBarLayout
 * reports offsets of zero or below as the bar scrolls.
 */
package com.app.main.utils

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Turns an app bar's offsets into its state: EXPANDED at offset 0, COLLAPSED once scrolled its
 * whole range, IDLE between; [onStateChanged] hears each change of state once.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State { EXPANDED, COLLAPSED, IDLE }

    /**
     * Because it starts at IDLE, an offset in between is not reported until another state has come
     * first.
     */
    private var currentState = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            // Example: with a scroll range of 300, an offset of -300 is COLLAPSED and -150 is
            // IDLE.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != currentState) {
            currentState = state
            onStateChanged(appBarLayout, state)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)
}
