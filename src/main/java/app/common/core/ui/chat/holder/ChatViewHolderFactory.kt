package app.common.core.ui.chat.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drarivio.pati.R
import com.drarivio.pati.ui.chat.utils.ChatTimelineStatusMessage
import com.drarivio.pati.ui.chat.utils.ImpressionMessage
import com.drarivio.pati.ui.chat.utils.MessageNotifyStatusMessage
import com.drarivio.pati.ui.chat.utils.SharePartyMessage
import com.drarivio.pati.ui.chat.viewhoder.BaseChatBubbleViewHolder
import com.drarivio.pati.ui.chat.viewhoder.EmptyMessageHolder
import com.drarivio.pati.ui.chat.viewhoder.GroupNotifyMessageHolder
import com.drarivio.pati.ui.chat.viewhoder.ImpressionMessageHolder
import com.drarivio.pati.ui.chat.viewhoder.MessageNotifyStatusHolder
import com.drarivio.pati.ui.chat.viewhoder.RichContentMessageHolder
import com.drarivio.pati.ui.chat.viewhoder.SharePartyMessageHolder
import com.drarivio.pati.ui.chat.viewhoder.TextMessageHolder
import com.drarivio.pati.ui.chat.viewhoder.TimelineMessageHolder
import io.rong.imlib.model.Message
import io.rong.message.GroupNotificationMessage
import io.rong.message.RichContentMessage
import io.rong.message.TextMessage

/**
 * Maps a chat message to a row type (its content kind, and for bubbles whether it was sent or
 * received) and builds the holder of that type. A sent bubble uses the received layout mirrored, so
 * its avatar stands on the right.
 */
object ChatViewHolderFactory {

    private const val TYPE_EMPTY = 0
    private const val TYPE_TIMELINE = 1
    private const val TYPE_NOTIFY_STATUS = 2
    private const val TYPE_GROUP_NOTIFY = 3
    private const val TYPE_TEXT = 4
    private const val TYPE_RICH = 5
    private const val TYPE_SHARE_PARTY = 6
    private const val TYPE_IMPRESSION = 7

    /** Added to a bubble type for a message this user sent. */
    private const val SENT = 100

    fun getViewType(message: Message): Int {
        val type = when (message.content) {
            is ChatTimelineStatusMessage -> return TYPE_TIMELINE
            is MessageNotifyStatusMessage -> return TYPE_NOTIFY_STATUS
            is GroupNotificationMessage -> return TYPE_GROUP_NOTIFY
            is TextMessage -> TYPE_TEXT
            is RichContentMessage -> TYPE_RICH
            is SharePartyMessage -> TYPE_SHARE_PARTY
            is ImpressionMessage -> TYPE_IMPRESSION
            else -> return TYPE_EMPTY
        }
        return if (message.messageDirection == Message.MessageDirection.SEND) type + SENT else type
    }

    fun createViewHolder(parent: ViewGroup, viewType: Int): BaseChatBubbleViewHolder {
        val type = viewType % SENT
        val layout = when (type) {
            TYPE_TIMELINE -> R.layout.chat_list_time_line_message_item
            TYPE_NOTIFY_STATUS -> R.layout.chat_list_message_notify_status_item
            TYPE_GROUP_NOTIFY -> R.layout.chat_list_group_notify_message_item
            TYPE_TEXT -> R.layout.chat_list_text_message_item
            TYPE_RICH, TYPE_SHARE_PARTY -> R.layout.chat_list_rich_message_item
            TYPE_IMPRESSION -> R.layout.chat_list_impression_message_item
            else -> R.layout.chat_list_empty_message_item
        }
        val itemView = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        if (viewType >= SENT) itemView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        return when (type) {
            TYPE_TIMELINE -> TimelineMessageHolder(itemView)
            TYPE_NOTIFY_STATUS -> MessageNotifyStatusHolder(itemView)
            TYPE_GROUP_NOTIFY -> GroupNotifyMessageHolder(itemView)
            TYPE_TEXT -> TextMessageHolder(itemView)
            TYPE_RICH -> RichContentMessageHolder(itemView)
            TYPE_SHARE_PARTY -> SharePartyMessageHolder(itemView)
            TYPE_IMPRESSION -> ImpressionMessageHolder(itemView)
            else -> EmptyMessageHolder(itemView)
        }
    }
}
