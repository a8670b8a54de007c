/*
 * Gives a two-column grid liveCardMargin on each column's outer edge and half an item width on the
 * inner edge, choosing the side by position parity.
 */
package com.drarivio.pati.ui.home.party.decoration

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R

class HomeFriendGameDecoration(val resources: Resources) : RecyclerView.ItemDecoration() {

    private val liveCardMargin: Int
    private val halfItemWidth: Int

    init {
        liveCardMargin = resources.getDimensionPixelSize(R.dimen.live_card_margin)
        halfItemWidth =
            resources.getDimensionPixelSize(R.dimen.home_party_game_rv_item_width) / 2
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // Even positions get liveCardMargin on the left and odd positions get it on the right.
        // NO_POSITION (-1) matches neither branch and leaves outRect untouched.
        when (childAdapterPosition % 2) {
            0 -> {
                outRect.left = liveCardMargin
                outRect.right = halfItemWidth
            }

            1 -> {
                outRect.left = halfItemWidth
                outRect.right = liveCardMargin
            }
        }
    }
}
