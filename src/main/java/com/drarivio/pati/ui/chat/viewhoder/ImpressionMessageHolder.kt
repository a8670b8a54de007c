/*
 * Binds an impression chat bubble. After the base holder refreshes, it puts the message title into
 * a localized sentence. If the content is not an ImpressionMessage, the summary text is left as it
 * was.
 */
package com.drarivio.pati.ui.chat.viewhoder

import android.view.View
import android.widget.TextView
import com.drarivio.pati.R
import com.drarivio.pati.ui.chat.utils.ImpressionMessage

class ImpressionMessageHolder(itemView: View) : BaseChatHeaderBubbleViewHolder(itemView) {

    private val summaryView: TextView = itemView.findViewById(R.id.summary)

    init {
        itemView.setOnClickListener(this)
    }

    override fun onMessageChanged() {
        super.onMessageChanged()
        message?.let {
            val res = itemView.resources
            (it.content as? ImpressionMessage)?.let { msg ->
                summaryView.text = res.getString(R.string.impression_in_your_mind, msg.title)
            }
        }
    }
}
