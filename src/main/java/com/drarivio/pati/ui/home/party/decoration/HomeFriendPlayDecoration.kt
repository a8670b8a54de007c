/*
 * Item decoration that adds an 8dp top gap to every friend-play row after the first.
 */
package com.drarivio.pati.ui.home.party.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the rows of the bottom bar's friend-play list: a gap above every row but the first. */
class HomeFriendPlayDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position > 0) {
            // Turns 8dp into pixels, and toInt drops the fraction: at density 2.75 the gap is 22
            // px, and at 1.5 it is 12 px. A view with no adapter position (-1) gets no gap.
            outRect.top = (8 * view.resources.displayMetrics.density).toInt()
        }
    }
}
