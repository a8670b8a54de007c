/*
 * Spaces cells in the create-room grid. Each item gets a top gap of the dp_6 size, halved for
 * positions 0 to 3, which form the first row of the four-column grid in HomeCreateRoomView. There
 * is no bottom gap.
 */
package com.drarivio.pati.ui.home.createroom

import android.content.res.Resources
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R

class GridItemDecoration(private val resources: Resources) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        val space = resources.getDimensionPixelSize(R.dimen.dp_6)
        val itemDivider = resources.getDimensionPixelSize(R.dimen.dp_1)
        outRect.top = space
        if (itemPosition in 0..3) {
            outRect.top = space / 2
        }
        outRect.bottom = 0
        // Negative side offsets make neighbouring cells overlap by about the dp_1 size. Integer
        // division applies: if dp_1 is 3 px, left and right are each -1.
        outRect.left = -itemDivider / 2
        outRect.right = outRect.left
    }
}
