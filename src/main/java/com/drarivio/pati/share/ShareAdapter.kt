/*
 * Binds each ShareIconBean into a share row through view binding and gives every row the one
 * optional click listener passed to the adapter.
 */
package com.drarivio.pati.share

import com.drarivio.pati.base.BindBaseAdapter
import com.drarivio.pati.databinding.RowShareLayoutBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ShareIconBean

class ShareAdapter(private var listener: ItemClickListener<ShareIconBean>? = null) :
    BindBaseAdapter<ShareIconBean, RowShareLayoutBinding>() {

    override fun RowShareLayoutBinding.bindItem(bean: ShareIconBean, position: Int) {
        this.bean = bean
        this.position = position
        // Only a positive resource id is applied; for any other value the image view is left as it
        // was.
        if (bean.img > 0) {
            img.setImageResource(bean.img)
        }
        text.setText(bean.text)
    }

    override fun RowShareLayoutBinding.bindClickListener() {
        itemClickListener = listener
    }
}
