/*
 * Spaces a two-column grid of room cards held in a HeaderViewRecyclerAdapter. Every cell gets a
 * top gap one item-height tall. Header and footer rows lose their top and side gaps, while regular
 * cards swap their outer and inner side margins by position parity. The last adapter position also
 * gets a bottom margin.
 */
package com.drarivio.pati.ui.home.party.decoration

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R
import com.drarivio.pati.base.HeaderViewRecyclerAdapter

class AllRoomDecoration(val resources: Resources) : RecyclerView.ItemDecoration() {

    private val liveCardMargin: Int
    private val halfItemHeight: Int
    private val itemHeight: Int
    private val headMarginTop: Int

    init {
        liveCardMargin = resources.getDimensionPixelSize(R.dimen.live_card_margin)
        halfItemHeight =
            resources.getDimensionPixelSize(R.dimen.home_party_game_rv_item_height) / 2
        itemHeight = resources.getDimensionPixelSize(R.dimen.home_party_game_rv_item_height)
        headMarginTop = resources.getDimensionPixelSize(R.dimen.home_party_head_margin_top)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Set before the adapter check, so with any other adapter type this top gap is all that
        // applies.
        outRect.top = itemHeight
        outRect.bottom = 0
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        val adapter = (parent.adapter as? HeaderViewRecyclerAdapter)
        adapter?.let {
            val type = it.getItemViewType(childAdapterPosition)
            // Negative view types mark header or footer rows here; they get no top or side
            // spacing, and bottom stays 0 from above.
            if (type <= -1) {
                outRect.top = 0
                outRect.left = 0
                outRect.right = 0
            } else {
                // Parity counts header rows too: with one header, the first card sits at position
                // 1 and gets liveCardMargin on its left. NO_POSITION (-1) gives -1, which matches
                // neither branch, so the sides stay unchanged.
                when (childAdapterPosition % 2) {
                    1 -> {
                        outRect.left = liveCardMargin
                        outRect.right = halfItemHeight
                    }

                    0 -> {
                        outRect.left = halfItemHeight
                        outRect.right = liveCardMargin
                    }
                }
                if (it.itemCount - 1 == childAdapterPosition) {
                    outRect.bottom =
                        resources.getDimensionPixelSize(R.dimen.home_main_margin_bottom)
                } else {
                    outRect.bottom = 0
                }
            }
        }
    }
}
