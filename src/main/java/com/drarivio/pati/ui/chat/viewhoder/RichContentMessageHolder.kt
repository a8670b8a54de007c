/*
 * Binds a rich-content chat bubble. After the base holder refreshes, a RichContentMessage fills
 * the title and summary, and the cover image is loaded from its URL with rounded corners.
 * Separately, the send status shows or hides an error icon, which uses the same click listener as
 * the row.
 */
package com.drarivio.pati.ui.chat.viewhoder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.R
import com.drarivio.pati.ext.loadImage
import io.rong.imlib.model.Message
import io.rong.message.RichContentMessage

class RichContentMessageHolder(itemView: View) : BaseChatHeaderBubbleViewHolder(itemView) {

    companion object {
        /**
         * Read once from application resources when the companion is first used, then shared by
         * every holder instance.
         */
        private val coverRadius = PatiApplication.application.resources.getDimensionPixelSize(
                R.dimen.chat_bubble_rich_message_cover_radius
        )
    }

    private val titleView: TextView = itemView.findViewById(R.id.title)
    private val coverView: ImageView = itemView.findViewById(R.id.cover)
    private val summaryView: TextView = itemView.findViewById(R.id.summary)
    private val errorIcon = itemView.findViewById<ImageView>(R.id.send_chat_error_iv)

    init {
        itemView.setOnClickListener(this)
        errorIcon?.setOnClickListener(this)
    }

    override fun onMessageChanged() {
        super.onMessageChanged()
        message?.let {
            (it.content as? RichContentMessage)?.let { msg ->
                titleView.text = msg.title
                summaryView.text = msg.content
                coverView.loadImage(msg.imgUrl, cornerRadius = coverRadius)
            }
            // The status check runs even when the content cast fails, so the icon is updated for
            // every bound message.
            if (it.sentStatus == Message.SentStatus.FAILED) {
                errorIcon.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the bubble does not shift
                // between failed and other states.
                errorIcon?.visibility = View.INVISIBLE
            }
        }
    }
}
