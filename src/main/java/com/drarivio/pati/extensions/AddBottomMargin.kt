/*
 * Adds a decoration that pads only the first and last adapter rows of a RecyclerView, leaving
 * every other row's offsets at zero.
 */
package com.drarivio.pati.extensions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [top] px above the first item and [bottom] px below the last one. */
fun RecyclerView.addBottomMargin(top: Int, bottom: Int) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position == 0) outRect.top = top
            // With a single item, position 0 is also itemCount - 1, so that one row gets both
            // paddings.
            if (position == state.itemCount - 1) outRect.bottom = bottom
        }
    })
}
