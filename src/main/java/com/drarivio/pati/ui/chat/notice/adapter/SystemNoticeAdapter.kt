/*
 * Shows system notices as two row kinds: timeline separators for ChatTimelineStatusMessage content
 * and notice cards for all other content. getItemViewType picks the type from the content class,
 * and createBinding inflates the matching layout. bindItem then chooses a binder from the
 * binding's class. Each notice card shows the avatar of the shared userInfo, the image and title
 * of the RichContentMessage, and a receive button. The button's look depends on whether msg.extra
 * appears in the notice ids stored in AppPreferences. The listener fires only for notices not yet
 * received.
 */
package com.drarivio.pati.ui.chat.notice.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseMultiTypeAdapter
import com.drarivio.pati.databinding.ChatListTimeLineMessageItemBinding
import com.drarivio.pati.databinding.ItemSystemNoticeGiveHomeBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.UserSimpleInfo
import com.drarivio.pati.ui.chat.utils.ChatTimelineStatusMessage
import io.rong.imlib.model.Message
import io.rong.message.RichContentMessage
import shared.app.base.ext.loadAvatar
import app.common.core.support.loadRoundedImage
import com.drarivio.pati.storage.cache.AppPreferences
import shared.app.base.ui.widget.time.TimeFormatter

class SystemNoticeAdapter(
    var userInfo: UserSimpleInfo?,
    var listener: ItemClickListener<Message>,
) : BaseMultiTypeAdapter<Message>() {

    /**
     * Any view type other than the two constants falls back to the notice layout.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return when (viewType) {
            TYPE_TIMELINE -> inflateBinding(parent, R.layout.chat_list_time_line_message_item)
            TYPE_NOTICE -> inflateBinding(parent, R.layout.item_system_notice_give_home)
            else -> {
                inflateBinding(parent, R.layout.item_system_notice_give_home)
            }
        }
    }

    /**
     * Content that is not a timeline status message, whatever its class, maps to TYPE_NOTICE.
     */
    override fun getItemViewType(position: Int): Int {
        val content = getItem(position).content
        return when {
            content is ChatTimelineStatusMessage -> TYPE_TIMELINE
            content is RichContentMessage -> TYPE_NOTICE
            else -> TYPE_NOTICE
        }
    }

    /**
     * Dispatches on the binding class, which matches the layout createBinding chose for the item's
     * view type.
     */
    override fun MultiTypeViewHolder.bindItem(holder: MultiTypeViewHolder, item: Message, position: Int) {
        when (holder.binding) {
            is ChatListTimeLineMessageItemBinding -> {
                bindTimelineItem(holder.binding as ChatListTimeLineMessageItemBinding, item)
            }
            is ItemSystemNoticeGiveHomeBinding -> {
                bindNoticeItem(holder.binding as ItemSystemNoticeGiveHomeBinding, item)
            }
            else -> {
                bindNoticeItem(holder.binding as ItemSystemNoticeGiveHomeBinding, item)
            }
        }
    }

    /**
     * Binds only when the content is a ChatTimelineStatusMessage with a non-null timeline;
     * otherwise the recycled views keep their old values.
     */
    private fun bindTimelineItem(binding: ChatListTimeLineMessageItemBinding, message: Message) {

        (message.content as? ChatTimelineStatusMessage)?.timeline?.let { timeline ->
            binding.timeline.text = TimeFormatter.format(timeline.toLong())
            if (message.objectName != "RC:GrpNtf") {
                binding.timelineCl.resources.getDimensionPixelSize(R.dimen.timeline_padding_bottom)
            }
            // Copies the left, top and right padding from the timeline text view onto the
            // container and sets its bottom padding to 0.
            binding.timelineCl.setPadding(
                binding.timeline.paddingLeft,
                binding.timeline.paddingTop,
                binding.timeline.paddingRight,
                0
            )
        }

    }

    private fun bindNoticeItem(binding: ItemSystemNoticeGiveHomeBinding, item: Message) {
        // Every card uses the same adapter-level userInfo; replacing it shows up only when a row
        // is next bound.
        binding.avatar.loadAvatar(userInfo?.icon)
        (item.content as? RichContentMessage)?.let { msg ->
            binding.img.loadRoundedImage(
                msg.imgUrl,
                radius = binding.root.resources.getDimensionPixelSize(R.dimen.dp_14)
            )
            binding.title.text = msg.title

            // Decided once per bind and captured by the click lambda below, so a notice received
            // later still looks unreceived until it is bound again.
            val alreadyReceive = AppPreferences.readNoticeIds().contains(msg.extra)
            if (alreadyReceive) {
                binding.receiveContainer.setBackgroundResource(R.drawable.internal_share_message_bg)
                binding.receive.text =
                    binding.root.resources.getString(R.string.system_notice_received)
            } else {
                binding.receiveContainer.setBackgroundResource(R.drawable.surprise_box_btn_bg)
                binding.receive.text =
                    binding.root.resources.getString(R.string.system_notice_receive)
            }

            // The click goes on contentContainer rather than the row root; for received notices
            // the handler does nothing.
            binding.contentContainer.setOnClickListener {
                if (!alreadyReceive) {
                    listener.onItemClick(it, item)
                }
            }

        }
    }

    /**
     * getItemViewType returns these values and createBinding matches on them; they only need to
     * differ.
     */
    companion object {
        const val TYPE_TIMELINE = 1
        const val TYPE_NOTICE = 2
    }
}
