/*
 * Adapts RecyclerView scroll callbacks into calls on an AbsListView.OnScrollListener. The list
 * view argument is passed as null. Scroll states are translated one-to-one, and position updates
 * are forwarded only when the first visible position, the visible count or the item count changes
 * since the last forward.
 */
package com.drarivio.pati.view

import android.widget.AbsListView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

class RecyclerToListViewScrollListener(private val wrappedListener: AbsListView.OnScrollListener) : RecyclerView.OnScrollListener() {

    companion object {
        /**
         * Passed on for any RecyclerView state outside the three mapped ones.
         */
        const val UNKNOWN_SCROLL_STATE = Int.MIN_VALUE
    }

    /**
     * Starting at -1 makes the first onScrolled differ and forward, since the computed count and
     * item count are never negative.
     */
    private var lastFirstVisible = -1
    private var lastVisibleCount = -1
    private var lastItemCount = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val adapterState = when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
            RecyclerView.SCROLL_STATE_IDLE -> AbsListView.OnScrollListener.SCROLL_STATE_IDLE
            RecyclerView.SCROLL_STATE_SETTLING -> AbsListView.OnScrollListener.SCROLL_STATE_FLING
            else -> {
                UNKNOWN_SCROLL_STATE
            }
        }
        wrappedListener.onScrollStateChanged(null, adapterState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Needs a LinearLayoutManager or none; with none, position and visible count fall back to
        // 0.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        val firstVisible = layoutManager?.findFirstVisibleItemPosition() ?: 0
        // This is last minus first, without the +1, so items 3 through 7 on screen give a count of
        // 4.
        val visibleCount = abs(firstVisible - (layoutManager?.findLastVisibleItemPosition() ?: 0))
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        // Drops repeated scroll ticks that leave all three values unchanged, so the wrapped
        // listener sees each change once.
        if (firstVisible != lastFirstVisible || visibleCount != lastVisibleCount || itemCount != lastItemCount) {
            wrappedListener.onScroll(null, firstVisible, visibleCount, itemCount)
            lastFirstVisible = firstVisible
            lastVisibleCount = visibleCount
            lastItemCount = itemCount
        }
    }
}
