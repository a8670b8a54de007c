/*
 * Item decoration for the editor's media grid. Every cell gets the same side gaps, and the top gap
 * starts from the second row, as counted by the grid's span count.
 */
package com.drarivio.pati.ui.moment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The gaps of the editor's media grid: each cell gets half of [itemWidth] on either side (the
 * width that the fixed cells leave, shared out per column) and [space] above every row but the first.
 */
class MomentItemDecoration(
    fragment: MomentEditFragment,
    private val layoutManager: GridLayoutManager,
    private val itemWidth: Int,
    private val space: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = itemWidth / 2
        outRect.right = itemWidth / 2
        // With 3 spans, positions 0 to 2 get no top gap and position 3 onward gets space. An
        // itemWidth of 10 gives 5 on each side.
        outRect.top = if (position >= layoutManager.spanCount) space else 0
    }
}
