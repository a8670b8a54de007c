/*
 * Spaces the two-row horizontal game grid that HomeGameView sets up. There positions fill each
 * column top then bottom, so positions 0–1, 2–3 and so on share a column. The first column gets
 * liveCardMargin on its left and later columns get the item margin. The second row is pushed down
 * by a top margin, and the final column gets a right margin.
 */
package com.drarivio.pati.ui.home.party.decoration

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R

class HomeGameDecoration(val resources: Resources) : RecyclerView.ItemDecoration() {

    private val liveCardMargin: Int

    init {
        liveCardMargin = resources.getDimensionPixelSize(R.dimen.live_card_margin)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        val gameMarginTop = resources.getDimensionPixelSize(R.dimen.home_party_game_rv_item_margin_top)
        val margin = resources.getDimensionPixelSize(R.dimen.home_party_game_rv_item_margin)
        outRect.bottom = 0
        outRect.left = margin
        if (childAdapterPosition in 0..1) {
            outRect.left = liveCardMargin
        }
        when (childAdapterPosition % 2) {
            0 -> {
                outRect.top = 0
            }

            1 -> {
                outRect.top = gameMarginTop
            }
        }
        // An odd count leaves the last item alone in the final column: with 5 items only position
        // 4 gets the right margin. An even count such as 6 ends with positions 4 and 5, so both
        // get it. Without an adapter the right offset is 0.
        parent.adapter?.itemCount?.let {
            if (it and 1 == 1) {
                if (childAdapterPosition == it - 1) {
                    outRect.right = margin
                } else {
                    outRect.right = 0
                }
            } else {
                if (childAdapterPosition == it - 1 || childAdapterPosition == (it - 2)) {
                    outRect.right = margin
                } else {
                    outRect.right = 0
                }
            }
        } ?: also {
            outRect.right = 0
        }
    }
}
