/*
 * Binds bulletin-board banner rows: each row gets its item and position, loads the item's image,
 * and receives the constructor's optional click listener.
 */
package com.drarivio.pati.ui.home.pop.adapter

import android.view.View
import com.drarivio.pati.base.BindBaseAdapter
import com.drarivio.pati.databinding.RvItemBulletInBoardBannerBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.BulletinBoardBean
import com.drarivio.pati.ext.loadImage

class BulletinBoardBannerAdapter(val listener: ItemClickListener<BulletinBoardBean>? = null) :
    BindBaseAdapter<BulletinBoardBean, RvItemBulletInBoardBannerBinding>() {

    override fun RvItemBulletInBoardBannerBinding.bindItem(
        item: BulletinBoardBean,
        position: Int
    ) {
        this.bean = item
        this.position = position
        this.iv.loadImage(item.image)
        // The free badge shows only when both toPageType and free equal 1; any other pair hides
        // it.
        this.freeIv.visibility = if (item.toPageType == 1 && item.free == 1) View.VISIBLE else View.GONE
    }

    override fun RvItemBulletInBoardBannerBinding.bindClickListener() {
        this.itemClickListener = listener
    }

}
