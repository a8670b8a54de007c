/*
 * Grid layout manager for RecyclerView that adds a runtime switch to block vertical scrolling,
 * turns off predictive item animations, and swallows an IndexOutOfBoundsException thrown during
 * child layout instead of letting it propagate. Callers toggle scrolling through setScrollEnabled,
 * and the flag is read each time RecyclerView asks canScrollVertically.
 */
package com.drarivio.pati.utils

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import logging.core.Logger

open class CustomGridLayoutManager :GridLayoutManager {
    /**
     * Defaults to true, so the manager scrolls like a plain GridLayoutManager until a caller
     * disables it.
     */
    private var scrollEnabled = true
    fun setScrollEnabled(b:Boolean){
        scrollEnabled = b
    }

    constructor(context: Context, spanCount: Int) : super(context, spanCount)
    constructor(
        context: Context, spanCount: Int,
        @RecyclerView.Orientation orientation: Int, reverseLayout: Boolean
    ) : super(context,spanCount,orientation,reverseLayout)
    constructor(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int, defStyleRes: Int
    ) : super(context,attrs,defStyleAttr,defStyleRes)

    override fun canScrollVertically(): Boolean {
        // Only vertical scrolling is gated; canScrollHorizontally is not overridden and still
        // answers from the superclass.
        return if (!scrollEnabled) false else super.canScrollVertically()
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false//禁止动画效果
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            // If the superclass throws partway through, the exception is logged and printed, and
            // the method returns with whatever layout was reached.
            super.onLayoutChildren(recycler, state);
        } catch (e: IndexOutOfBoundsException) {
            //数据与布局不一致时可能越界,此处捕获以避免崩溃
            Logger.debug("尼玛有病啊");
            e.printStackTrace();
        }


    }

}
