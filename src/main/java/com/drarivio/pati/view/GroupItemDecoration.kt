/*
 * Adds a gap of topOffset pixels above every RecyclerView item except the one at adapter position
 * 0, with no offset on the other sides.
 */
package com.drarivio.pati.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GroupItemDecoration(var topOffset: Int = 0) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.right = 0
        outRect.left = 0
        outRect.bottom = 0
        if (position == 0) {
            outRect.top = 0
        } else {
            outRect.top = topOffset
        }
    }
}
