/*
 * Binds wish award items into list rows. Each row shows the award image and name, shows an owned
 * marker only when the item is owned, and gets a highlighted background while the item is chosen.
 * The base adapter calls areContentsTheSame to decide whether a row must be rebound. The click
 * listener given to the constructor is handed to every row binding.
 */
package com.drarivio.pati.ui.home.wish

import android.view.View
import com.drarivio.pati.R
import com.drarivio.pati.base.BindBaseAdapter
import com.drarivio.pati.databinding.WishListItemBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.WishAwardBean
import app.common.core.helper.ImageLoader

class WishingWellAdapter(var itemClickListener: ItemClickListener<WishAwardBean>? = null) :
    BindBaseAdapter<WishAwardBean, WishListItemBinding>() {

    override fun areContentsTheSame(
        oldItem: WishAwardBean,
        newItem: WishAwardBean, oldItemPosition: Int, newItemPosition: Int
    ): Boolean {
        // Two items count as unchanged only when all seven of these fields are equal.
        return oldItem.id == newItem.id &&
                oldItem.name == newItem.name &&
                oldItem.image == newItem.image &&
                oldItem.key == newItem.key &&
                oldItem.own == newItem.own &&
                oldItem.price == newItem.price &&
                oldItem.level == newItem.level
    }

    override fun WishListItemBinding.bindItem(item: WishAwardBean, position: Int) {
        val resource = root.resources
        // Sets the layout variables so expressions in the row layout can read the bound item and
        // its position.
        wishAwardBean = item
        this.position = position
        with(wishItemGoods){
            ImageLoader.loadImage(this, item.image)
        }
        wishItemGoodsName.text = item.name

        with(wishItemPossess) {
            // Only own == true shows the marker; any other value hides it with GONE, which also
            // frees its space.
            visibility = when (item.own) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }
        // Highlight the currently chosen award
        with(wishItemParent) {
            // Setting null clears a highlight left over when a recycled row was last bound to a
            // chosen item.
            background = if (item.choose) {
                resource.getDrawable(R.drawable.wishing_well_item_selected)
            } else {
                null
            }
        }

    }

    override fun WishListItemBinding.bindClickListener() {
        itemClickListener = this@WishingWellAdapter.itemClickListener
    }


}
