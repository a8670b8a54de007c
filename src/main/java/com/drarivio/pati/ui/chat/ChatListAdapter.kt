/*
 * Adapts a list of chat messages to bubble view holders. getItemViewType and onCreateViewHolder
 * both go through ChatViewHolderFactory, so each type number maps back to the holder built for it.
 * The two diff hooks decide how list updates are matched and redrawn: isSameItem pairs rows by
 * messageId, then isContentSame decides whether a paired row needs rebinding.
 */
package com.drarivio.pati.ui.chat

import android.view.ViewGroup
import app.common.core.ui.chat.holder.ChatViewHolderFactory
import com.drarivio.pati.base.BaseAdapter
import com.drarivio.pati.ui.chat.utils.ChatTimelineStatusMessage
import com.drarivio.pati.ui.chat.viewhoder.BaseChatBubbleViewHolder
import io.rong.imlib.model.Message
import io.rong.message.GroupNotificationMessage

class ChatListAdapter :
    BaseAdapter<Message, BaseChatBubbleViewHolder>() {
    override fun getItemViewType(position: Int): Int {
        return ChatViewHolderFactory.getViewType(getItem(position))
    }

    override
    /**
     * Timeline entries compare only their timeline, and group notifications only their data. Any
     * other pair, including two messages whose content kinds differ, must match on id, content,
     * send status, send time and sender.
     */
    fun isContentSame(oldData: Message, newData: Message): Boolean {
        // 聊天时间
        if (oldData.content is ChatTimelineStatusMessage && newData.content is ChatTimelineStatusMessage) {
            return (oldData.content as ChatTimelineStatusMessage).timeline == (newData.content as ChatTimelineStatusMessage).timeline
        }
        if (oldData.content is GroupNotificationMessage && newData.content is GroupNotificationMessage) {
            return (oldData.content as GroupNotificationMessage).data == (newData.content as GroupNotificationMessage).data
        }

        return oldData.messageId == newData.messageId &&
                oldData.content == newData.content &&
                oldData.sentStatus == newData.sentStatus &&
                oldData.sentTime == newData.sentTime &&
                oldData.senderUserId == newData.senderUserId
    }

    override
    fun isSameItem(oldItem: Message, newItem: Message): Boolean {
        // Identity rests only on messageId, so a resent message that gets a new id is treated as a
        // new row.
        return oldItem.messageId == newItem.messageId
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseChatBubbleViewHolder {
        return ChatViewHolderFactory.createViewHolder(parent, viewType)
    }
}
