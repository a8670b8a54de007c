/*
 * Placeholder row holder. bind only records the message, and the empty overrides make recycling
 * and message changes do nothing, so no view is filled.
 */
package com.drarivio.pati.ui.chat.viewhoder

import android.view.View

import io.rong.imlib.model.Message

/*
 * Title: EmptyMessageHolder
 * Package: com.drarivio.pati.ui.chat.viewhoder
 * Description: 空占位
 * ClassName: EmptyMessageHolder
 */
class EmptyMessageHolder(itemView: View): BaseChatBubbleViewHolder(itemView) {

    override fun bind(data: Message) {
        message = data
    }

    override fun onRecycled() {
    }
    override fun onMessageChanged() {
    }
}
