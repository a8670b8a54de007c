/*
 * Renders a timestamp divider row. The message's timeline value is converted to a Long and
 * formatted by TimeFormatter. The container's padding is then rebuilt from the text view's left,
 * top and right padding, plus a bottom value chosen by the message's object name.
 */
package com.drarivio.pati.ui.chat.viewhoder

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.drarivio.pati.R
import com.drarivio.pati.ui.chat.utils.ChatTimelineStatusMessage
import shared.app.base.ui.widget.time.TimeFormatter

class TimelineMessageHolder(itemView: View) : BaseChatBubbleViewHolder(itemView) {

    private val timelineView = itemView.findViewById<TextView>(R.id.timeline)
    private val container = itemView.findViewById<ConstraintLayout>(R.id.timeline_cl)

    init {
        itemView.setOnClickListener(this)
    }

    override fun onMessageChanged() {
        super.onMessageChanged()
        message?.let {
            (it.content as? ChatTimelineStatusMessage)?.let { msg ->
                msg.timeline?.let { timeline ->
                    timelineView.text = TimeFormatter.format(timeline.toLong())
                    // For example, objectName RC:GrpNtf gives a bottom padding of 0, and any other
                    // name uses timeline_padding_bottom. If timeline is null, neither the text nor
                    // the padding changes.
                    container.setPadding(
                        timelineView.paddingLeft,
                        timelineView.paddingTop,
                        timelineView.paddingRight,
                        // Group notifications get no bottom padding
                        if(it.objectName == "RC:GrpNtf") 0 else container.resources.getDimensionPixelSize(R.dimen.timeline_padding_bottom)
                    )
                }
            }
        }
    }

}
