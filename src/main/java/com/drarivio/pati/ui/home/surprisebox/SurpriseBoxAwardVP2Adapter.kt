/*
 * Splits a flat award list into pages, each holding up to row times column awards in a nested grid
 * with its own SurpriseBoxAwardAdapter; a single-row layout also shows prices.
 */
package com.drarivio.pati.ui.home.surprisebox

import androidx.recyclerview.widget.GridLayoutManager
import com.drarivio.pati.base.BindBaseAdapter
import com.drarivio.pati.databinding.SurpriseBoxAwardVp2ItemBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.Award

class SurpriseBoxAwardVP2Adapter(
    var awardListener: ItemClickListener<Award>,
    var row: Int = 2,
    var column: Int = 4
) : BindBaseAdapter<Award, SurpriseBoxAwardVp2ItemBinding>() {

    override fun getItemCount(): Int {
        return getItems()?.let {
            val max = row * column
            // The page count rounds up: 10 awards at 2 by 4 gives 8 per page and 2 pages.
            if (it.size % max == 0) it.size / max else (it.size / max) + 1
        } ?: 0
    }

    override fun areItemsTheSame(
        oldItem: Award,
        newItem: Award,
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        return oldItem == newItem && oldItemPosition == newItemPosition
    }

    override fun SurpriseBoxAwardVp2ItemBinding.bindItem(
        award: Award,
        position: Int
    ) {
        getItems()?.let {
            val max = row * column
            val from = position * max
            val to = from + max
            // The last page is clipped to the list end, so it may hold fewer than max awards.
            val toIndex = if (to > it.size) it.size else to
            val subList = it.subList(from, toIndex).toMutableList()
            // pad later pages with empty placeholder items
            if (row != 1 && position > 0 && subList.size <= column) {
                // The inclusive range adds column minus size plus one placeholders: column 4 with
                // 2 awards adds 3, making 5.
                for (i in 0..(column - subList.size)) {
                    subList.add(
                        Award(-1, "", 0, "", "", 0, 0, "", 0, "")
                    )
                }
            }
            this.surpriseBoxAwardVp2Rv.layoutManager =
                GridLayoutManager(this.root.context, column)
            // Every bind builds a fresh layout manager and adapter for the page.
            val adapter = SurpriseBoxAwardAdapter(awardListener, isShowPrice = row == 1)
            adapter.setData(subList)
            this.surpriseBoxAwardVp2Rv.adapter = adapter
        }
    }

}
