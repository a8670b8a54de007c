/*
 * Binds each conversation to one of two row layouts chosen by its type. getItemViewType sends
 * group conversations to the group binding and all others to the private one, createBinding
 * inflates that binding with the click listener set, and bindItem fills it in. Both kinds then
 * share bindState for the time, the latest-message text, the unread count and the mute marks. The
 * diff treats two rows as the same by compareValue, and as unchanged only when the beans are equal
 * and the sent time, unread count and notification status all match.
 */
package com.drarivio.pati.ui.chat

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.common.core.ext.gone
import app.common.core.ext.visible
import app.common.core.helper.ImageLoader
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseMultiTypeAdapter
import com.drarivio.pati.databinding.ConversationListGroupItemBinding
import com.drarivio.pati.databinding.ConversationListItemBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ConversationBean
import com.drarivio.pati.ui.chat.utils.ImpressionMessage
import com.drarivio.pati.ui.chat.utils.SharePartyMessage
import io.rong.imlib.model.Conversation
import io.rong.message.RichContentMessage
import io.rong.message.TextMessage
import lib.common.view.ext.dpToPx
import shared.app.base.ui.widget.time.TimeFormatter

/**
 * The conversation list: a row per private chat (the peer's avatar and name) or group chat (up to
 * four member avatars and the group name), each with the latest message, its time, the unread
 * count and the mute marks. A tap goes to itemClickListener through the row binding.
 */
class ConversationListAdapter(
    private val itemClickListener: ItemClickListener<ConversationBean>? = null
) : BaseMultiTypeAdapter<ConversationBean>() {

    /**
     * View types; every conversation type other than GROUP uses TYPE_PRIVATE.
     */
    companion object {
        const val TYPE_PRIVATE = 1
        const val TYPE_GROUP = 2
        /**
         * Appended to every avatar URL: an image-processing query asking for a 180 by 180
         * fill-cropped copy at quality 80, so rows load small thumbnails.
         */
        private const val AVATAR_SUFFIX = "?x-oss-process=image/resize,m_fill,w_180,h_180/quality,q_80"
    }

    override fun getItemViewType(position: Int): Int =
        if (getItem(position).conversation.conversationType == Conversation.ConversationType.GROUP) TYPE_GROUP else TYPE_PRIVATE

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding =
        if (viewType == TYPE_GROUP) {
            inflateBinding<ConversationListGroupItemBinding>(parent, R.layout.conversation_list_group_item)
                .apply { itemClickListener = this@ConversationListAdapter.itemClickListener }
        } else {
            inflateBinding<ConversationListItemBinding>(parent, R.layout.conversation_list_item)
                .apply { itemClickListener = this@ConversationListAdapter.itemClickListener }
        }

    /**
     * Row identity for the list diff: two beans are one row when their compareValue matches,
     * whatever their content.
     */
    override fun isSameItem(oldData: ConversationBean, newData: ConversationBean): Boolean =
        oldData.compareValue == newData.compareValue

    /**
     * The Conversation fields are compared on top of the bean's equality, so a new message, a read
     * or a mute change rebinds the row even if bean equality does not cover them.
     */
    override fun isContentSame(oldData: ConversationBean, newData: ConversationBean): Boolean =
        oldData == newData && oldData.conversation.sentTime == newData.conversation.sentTime &&
            oldData.conversation.unreadMessageCount == newData.conversation.unreadMessageCount &&
            oldData.conversation.notificationStatus == newData.conversation.notificationStatus

    override fun MultiTypeViewHolder.bindItem(holder: MultiTypeViewHolder, item: ConversationBean, position: Int) {
        // The binding's class picks the branch, matching what createBinding made for the view
        // type; any other binding is left unbound.
        when (val binding = holder.binding) {
            is ConversationListItemBinding -> {
                binding.bean = item
                binding.position = position
                val user = item.userSimpleInfo
                // Without user info, the title falls back to the sender name stored on the
                // conversation.
                binding.title.text = user?.name ?: item.conversation.senderUserName
                user?.setUserBackground(binding.avatar, binding.root.context.dpToPx(50))
                // The default avatar drawable is the fallback; a known icon gets the thumbnail
                // suffix.
                ImageLoader.loadImage(binding.avatar, user?.icon?.let { it + AVATAR_SUFFIX }, R.drawable.icon_person_avatar_default)
                if (user?.isFriend == true) binding.friendLabelTv.visible() else binding.friendLabelTv.gone()
                bindState(item.conversation, binding.time, binding.summary, binding.unreadCount,
                    binding.messageNotNotifyIv, binding.messageNotNotifyPointIv)
            }

            is ConversationListGroupItemBinding -> {
                binding.bean = item
                binding.position = position
                val group = item.chatGroupBean
                // A group whose info is not loaded shows its target id as the title.
                binding.title.text = group?.name ?: item.conversation.targetId
                val avatars = listOf(binding.avatarLl.avatar1, binding.avatarLl.avatar2,
                    binding.avatarLl.avatar3, binding.avatarLl.avatar4)
                val members = group?.topMembers.orEmpty()
                val iconSize = binding.root.context.dpToPx(50)
                // Slot i shows member i of topMembers. For example, two members fill slots 0 and 1
                // and hide 2 and 3, and members past the fourth are not shown.
                avatars.forEachIndexed { index, avatar ->
                    val member = members.getOrNull(index)
                    // The first slot always shows, with the default avatar while no member is known.
                    if (member == null && index > 0) {
                        avatar.gone()
                    } else {
                        avatar.visible()
                        // A null member happens only in slot 0 of a group with no known members;
                        // then only the default avatar is loaded.
                        member?.setUserBackground(avatar, iconSize)
                        ImageLoader.loadImage(avatar, member?.icon?.let { it + AVATAR_SUFFIX }, R.drawable.icon_person_avatar_default)
                    }
                }
                bindState(item.conversation, binding.time, binding.summary, binding.unreadCount,
                    binding.messageNotNotifyIv, binding.messageNotNotifyPointIv)
            }
        }
    }

    /**
     * Time and text of the latest message, and the unread count; a muted conversation shows the
     * mute icon instead of the count, with a dot while it has unread messages.
     */
    private fun bindState(
        conversation: Conversation, time: TextView, summary: TextView, unreadCount: TextView,
        notNotifyIcon: ImageView, notNotifyPoint: ImageView
    ) {
        // A sent time of 0 or less means there is no message yet, so the time is left blank.
        time.text = if (conversation.sentTime > 0) TimeFormatter.format(conversation.sentTime) else ""
        // Only these message kinds give a summary: a party invite shows a fixed label, and any
        // other kind leaves the text empty.
        summary.text = when (val content = conversation.latestMessage) {
            is TextMessage -> content.content
            is RichContentMessage -> content.title
            is SharePartyMessage -> "[派对邀请]"
            is ImpressionMessage -> content.title
            else -> ""
        }
        val unread = conversation.unreadMessageCount
        val muted = conversation.notificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
        notNotifyIcon.visibility = if (muted) View.VISIBLE else View.GONE
        notNotifyPoint.visibility = if (muted && unread > 0) View.VISIBLE else View.GONE
        // Counts above 99 are capped, so 5 shows "5" and 150 shows "99+"; a zero count or a muted
        // conversation hides the badge.
        if (!muted && unread > 0) {
            unreadCount.text = if (unread > 99) "99+" else unread.toString()
            unreadCount.visible()
        } else {
            unreadCount.gone()
        }
    }
}
