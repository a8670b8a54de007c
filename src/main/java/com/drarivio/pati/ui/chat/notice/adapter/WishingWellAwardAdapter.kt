/*
 * Shows wishing-well award rows from messages with TextMessage content. The row's bean is that
 * TextMessage, or null for any other content. The message's extra is parsed into a map, and its
 * "msgType" value picks a row: "material" shows the goods row, with the image from "action" and
 * the name from "data", while "golds" shows the gold row, with the amount from "data". The
 * listener may be null and is passed to the binding's itemClick.
 */
package com.drarivio.pati.ui.chat.notice.adapter

import android.view.View
import com.drarivio.pati.base.BindBaseAdapter
import com.drarivio.pati.databinding.ItemWishingWellAwardBinding
import com.drarivio.pati.interf.ItemClickListener
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import com.drarivio.pati.ext.loadImage
import shared.app.base.ext.parseExtraMap

class WishingWellAwardAdapter(
    val listener: ItemClickListener<Message>?,
) : BindBaseAdapter<Message, ItemWishingWellAwardBinding>() {

    /**
     * Identity is the message id alone.
     */
    override fun areItemsTheSame(oldItem: Message, newItem: Message, oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItem.messageId == newItem.messageId
    }

    override fun areContentsTheSame(
        oldItem: Message,
        newItem: Message,
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Only target, id and received time are compared, so a change to the extra alone does not
        // trigger a rebind.
        return oldItem.targetId == newItem.targetId
                && oldItem.messageId == newItem.messageId
                && oldItem.receivedTime == newItem.receivedTime
    }

    override fun ItemWishingWellAwardBinding.bindItem(item: Message, position: Int) {
        val context = this@bindItem.root.context
        this@bindItem.position = position
        this.bean = item.content as? TextMessage
        (item.content as? TextMessage)?.let { message ->
            wishContentTv.text = message.content
            // If the extra map is null, the visibility of both rows is left as it was.
            message.parseExtraMap()?.let { extra ->
                when (extra["msgType"]) {
                    "material" -> {
                        wishGoodsLl.visibility = View.VISIBLE
                        wishGoldsLl.visibility = View.GONE
                        wishGoodsIv.loadImage(extra["action"])
                        wishGoodsName.text = extra["data"]
                    }
                    "golds" -> {
                        wishGoodsLl.visibility = View.GONE
                        wishGoldsLl.visibility = View.VISIBLE
                        goldTv.text = extra["data"]
                    }
                }
            }
        }
    }

    override fun ItemWishingWellAwardBinding.bindClickListener() {
        itemClick = listener
    }
}
