/*
 * Binds GiveHome.Prop items to rows showing the name in a randomly chosen colour and the count
 * prefixed with x. Diff callbacks compare items only by equals.
 */
package com.drarivio.pati.ui.chat.notice.adapter

import android.graphics.Color
import com.drarivio.pati.base.BindBaseAdapter
import com.drarivio.pati.databinding.ItemGiveHomeBinding
import com.drarivio.pati.model.GiveHome
import java.util.Random

class GiveHomeAdapter : BindBaseAdapter<GiveHome.Prop, ItemGiveHomeBinding>() {

    companion object {
        const val VIEW_TYPE_DEFAULT = 0

        /**
         * Four fixed colours, held in a mutable companion property shared by all instances.
         */
        var colors = listOf(
            Color.parseColor("#FFFFFFFF"),
            Color.parseColor("#FF9EFFA2"),
            Color.parseColor("#FFFFA7E2"),
            Color.parseColor("#FFFFD500")
        )
    }

    override fun ItemGiveHomeBinding.bindItem(item: GiveHome.Prop, position: Int) {
        name.text = item.name
        // A new Random picks an index from 0 to 3 on every bind, so a row's colour can change
        // whenever it is rebound.
        name.setTextColor(colors[Random().nextInt(colors.size)])
        // A count of 3 displays as "x3".
        count.text = "x${item.count}"
    }

    override fun areContentsTheSame(
        oldItem: GiveHome.Prop, newItem: GiveHome.Prop, oldItemPosition: Int, newItemPosition: Int
    ): Boolean {
        // Both diff checks use equals, so an item counts as the same item only when it is equal in
        // full.
        return oldItem == newItem
                && oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: GiveHome.Prop, newItem: GiveHome.Prop, oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItem == newItem
    }


}
