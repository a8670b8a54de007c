/*
 * Binds share icons into grid rows: each row gets its item, position, icon resource and label, and
 * every row shares the one click listener passed to the constructor.
 */
package com.drarivio.pati.ui.share

import com.drarivio.pati.base.BindBaseAdapter
import com.drarivio.pati.databinding.RowCommonShareLayoutBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ShareIconBean

class CommonShareAdapter(val listener: ItemClickListener<ShareIconBean>) : BindBaseAdapter<ShareIconBean, RowCommonShareLayoutBinding>() {
    override fun RowCommonShareLayoutBinding.bindClickListener() {
        itemClickListener = listener
    }

    override fun RowCommonShareLayoutBinding.bindItem(item: ShareIconBean, position: Int) {
        this.bean = item
        this.position = position
        this.imgIv.setImageResource(item.img)
        this.textTv.text = item.text
    }
}
