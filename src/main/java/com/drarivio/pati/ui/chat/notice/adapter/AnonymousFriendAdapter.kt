/*
 * Adapts conversation messages to two row layouts: timeline status entries get the time line
 * layout, everything else gets the anonymous friend text layout. getItemViewType picks the type
 * from the message content, createBinding inflates the matching layout, and bindItem dispatches on
 * the binding's class to fill it. Timeline rows format the stored time and adjust their bottom
 * padding by message object name.
 */
package com.drarivio.pati.ui.chat.notice.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseMultiTypeAdapter
import com.drarivio.pati.databinding.ChatListTimeLineMessageItemBinding
import com.drarivio.pati.databinding.ItemAnonymousFriendMessageBinding
import com.drarivio.pati.ui.chat.utils.ChatTimelineStatusMessage
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import shared.app.base.ui.widget.time.TimeFormatter

class AnonymousFriendAdapter : BaseMultiTypeAdapter<Message>() {

    companion object {
        const val TYPE_NONE = 0
        const val TYPE_TEXT = 1
        const val TYPE_TIMELINE = 2
    }

    /**
     * Content that is neither a timeline status nor a TextMessage also maps to TYPE_TEXT.
     */
    override fun getItemViewType(position: Int): Int {
        val content = getItem(position).content
        return if (content is ChatTimelineStatusMessage) {
            TYPE_TIMELINE
        } else if (content is TextMessage) {
            TYPE_TEXT
        } else {
            TYPE_TEXT
        }
    }

    /**
     * Any other view type also falls back to the text layout.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return when (viewType) {
            TYPE_TIMELINE -> inflateBinding(parent, R.layout.chat_list_time_line_message_item)
            TYPE_TEXT -> inflateBinding(parent, R.layout.item_anonymous_friend_message)
            else -> inflateBinding(parent, R.layout.item_anonymous_friend_message)
        }
    }

    /**
     * Dispatch goes by the binding's class rather than the view type, so each layout always gets
     * its matching binder.
     */
    override fun MultiTypeViewHolder.bindItem(holder: MultiTypeViewHolder, item: Message, position: Int) {
        when (holder.binding) {
            is ItemAnonymousFriendMessageBinding -> bindTextMessage(holder.binding as ItemAnonymousFriendMessageBinding, item)
            is ChatListTimeLineMessageItemBinding -> bindTimelineMessage(holder.binding as ChatListTimeLineMessageItemBinding, item)
        }
    }

    private fun bindTextMessage(binding: ItemAnonymousFriendMessageBinding, item: Message) {
        // The layout reads the TextMessage through its bean variable.
        binding.bean = item.content as TextMessage
    }

    /**
     * The timeline is converted with toLong and formatted; if the content is not a timeline status
     * or its timeline is null, the binding is left unchanged.
     */
    private fun bindTimelineMessage(binding: ChatListTimeLineMessageItemBinding, message: Message) {
        (message.content as? ChatTimelineStatusMessage)?.timeline?.toLong()?.let { timeline ->
            binding.timeline.text = TimeFormatter.format(timeline)
            // Messages whose object name is RC:GrpNtf get no bottom padding; all others get the
            // timeline_padding_bottom dimension.
            val paddingBottom = if (message.objectName == "RC:GrpNtf") {
                0
            } else {
                binding.timelineCl.resources.getDimensionPixelSize(R.dimen.timeline_padding_bottom)
            }
            // Left, top and right padding are copied from the timeline text view and applied to
            // the timelineCl container.
            binding.timelineCl.setPadding(
                binding.timeline.paddingLeft,
                binding.timeline.paddingTop,
                binding.timeline.paddingRight,
                paddingBottom
            )
        }
    }
}
