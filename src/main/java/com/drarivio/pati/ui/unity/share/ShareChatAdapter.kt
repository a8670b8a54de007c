/*
 * Binds ShareIconBean items into share row layouts through BindBaseAdapter's extension hooks. It
 * sets the icon, the label and a text colour resource chosen at construction, and gives every row
 * the same click listener.
 */
package com.drarivio.pati.ui.unity.share

import com.drarivio.pati.R
import com.drarivio.pati.base.BindBaseAdapter
import com.drarivio.pati.databinding.ChatRoomShareLayoutBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ShareIconBean

class ShareChatAdapter(
    private val listener: ItemClickListener<ShareIconBean>,
    private var textColor: Int = R.color.share_text_color
) :
    BindBaseAdapter<ShareIconBean, ChatRoomShareLayoutBinding>() {
    override fun ChatRoomShareLayoutBinding.bindItem(
        item: ShareIconBean, position: Int
    ) {
        this.position = position
        shareBean = item
        // Only a positive resource id is applied, so 0 leaves the layout's own background in
        // place.
        if (item.img > 0) {
            img.setBackgroundResource(item.img)
        }
        text.setText(item.text)
        text.setTextColor(text.resources.getColor(textColor))
    }

    override fun ChatRoomShareLayoutBinding.bindClickListener() {
        itemClickListener = listener
    }
}
