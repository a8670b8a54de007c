/*
 * Linear layout manager for RecyclerView with the same scroll switch and layout error handling as
 * the grid variant. Vertical scrolling can be turned off at runtime, and an
 * IndexOutOfBoundsException during child layout is printed rather than propagated.
 */
package com.drarivio.pati.utils

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class CustomLinearLayoutManager :LinearLayoutManager {
    private var scrollEnabled = true
    fun setScrollEnabled(b:Boolean){
        scrollEnabled = b
    }

    constructor(context: Context) : super(context)
    /**
     * The two-argument form always passes reverseLayout as false.
     */
    constructor(
        context: Context,
        @RecyclerView.Orientation orientation: Int
    ): super(context,  orientation, false)
    constructor(
        context: Context,
        @RecyclerView.Orientation orientation: Int,
        reverseLayout: Boolean
    ): super(context,  orientation, reverseLayout)
    constructor(
        context: Context, attrs: AttributeSet?,
        defStyleAttr: Int, defStyleRes: Int
    ) : super(context,attrs,defStyleAttr,defStyleRes)

    override fun canScrollVertically(): Boolean {
        // While disabled, RecyclerView is told the list cannot scroll vertically, so it will not
        // move it in that axis.
        return if (!scrollEnabled) false else super.canScrollVertically()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            // Only IndexOutOfBoundsException is caught; any other exception from the superclass
            // still propagates.
            super.onLayoutChildren(recycler, state);
        } catch (e: IndexOutOfBoundsException) {
            //数据与布局不一致时可能越界,此处捕获以避免崩溃
            e.printStackTrace();
        }


    }

}
