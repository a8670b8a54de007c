/*
 * Binds a shared-party chat bubble. A SharePartyMessage supplies the title and summary text, and
 * the cover is given the launcher mipmap as its background rather than an image from the message.
 * Whatever the content type, a FAILED send status shows the error icon and any other status hides
 * it.
 */
package com.drarivio.pati.ui.chat.viewhoder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.R
import com.drarivio.pati.ui.chat.utils.SharePartyMessage
import io.rong.imlib.model.Message

class SharePartyMessageHolder(itemView: View) : BaseChatHeaderBubbleViewHolder(itemView) {

    companion object {
        /**
         * Read once from application resources when the companion is first used, and shared across
         * holder instances.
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
            (it.content as? SharePartyMessage)?.let { msg ->
                titleView.text = msg.title
                summaryView.text = msg.content
                coverView.setBackgroundResource(R.mipmap.ic_launcher)
            }
            // This check runs outside the content cast, so the icon is updated even when the
            // content is not a SharePartyMessage.
            if (it.sentStatus == Message.SentStatus.FAILED) {
                errorIcon.visibility = View.VISIBLE
            } else {
                errorIcon?.visibility = View.INVISIBLE
            }
        }
    }
}
