/*
 * Binds a plain text chat bubble. A TextMessage's content goes into the text view. A FAILED send
 * status shows the error icon, and any other status hides it.
 */
package com.drarivio.pati.ui.chat.viewhoder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.drarivio.pati.R
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

class TextMessageHolder(itemView: View) : BaseChatHeaderBubbleViewHolder(itemView) {

    /**
     * Both views are looked up as nullable, so a layout without either id still binds, and every
     * later access uses safe calls.
     */
    private val textView = itemView.findViewById<TextView?>(R.id.text)
    private val errorIcon = itemView.findViewById<ImageView?>(R.id.send_chat_error_iv)


    init {
        itemView.setOnClickListener(this)
        errorIcon?.setOnClickListener(this)
    }

    override fun onMessageChanged() {
        super.onMessageChanged()
        message?.let {
            (it.content as? TextMessage)?.let { msg ->
                textView?.text = msg.content
            }
            if (it.sentStatus == Message.SentStatus.FAILED) {
                errorIcon?.visibility = View.VISIBLE
            } else {
                errorIcon?.visibility = View.INVISIBLE
            }
        }
    }
}
