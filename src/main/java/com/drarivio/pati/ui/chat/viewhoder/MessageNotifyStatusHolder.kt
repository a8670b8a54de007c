/*
 * Renders a notification-status row. The message text goes into a text view. The container copies
 * that view's left, top and right padding and takes a fixed bottom padding from resources. If the
 * content is null or of another type, the row stays as it was last bound.
 */
package com.drarivio.pati.ui.chat.viewhoder

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.drarivio.pati.R
import com.drarivio.pati.ui.chat.utils.MessageNotifyStatusMessage

class MessageNotifyStatusHolder(itemView: View) : BaseChatBubbleViewHolder(itemView) {

    private val contentView: TextView = itemView.findViewById(R.id.notify_status_content)
    private val container: ConstraintLayout = itemView.findViewById(R.id.notify_status_cl)

    init {
        itemView.setOnClickListener(this)
    }

    override fun onMessageChanged() {
        super.onMessageChanged()
        message?.let {
            (it.content as? MessageNotifyStatusMessage)?.let { msg ->
                msg.content?.let { content ->
                    contentView.text = content
                    // Padding is only set when content exists, so otherwise a reused view keeps
                    // whatever padding it last had.
                    container.setPadding(
                        contentView.paddingLeft,
                        contentView.paddingTop,
                        contentView.paddingRight,
                        container.resources.getDimensionPixelSize(R.dimen.timeline_padding_bottom)
                    )
                }
            }
        }
    }
}
