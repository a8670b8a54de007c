/*
 * Shows live-start notices, each a RongCloud Message with RichContentMessage content, and fills in
 * the sender's avatar and name through an async lookup. Read state lives in AppPreferences as one
 * string of message ids, each followed by ';'. Binding an item first checks that string to set the
 * unread dot, then adds the item's id to it. areContentsTheSame also checks each id against that
 * string, so a change in read state makes the list rebind the item.
 */
package com.drarivio.pati.ui.chat.notice.adapter

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.drarivio.pati.base.BindBaseAdapter
import com.drarivio.pati.databinding.LiveStartListItemBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.manager.UserSimpleInfoManager
import io.rong.imlib.model.Message
import io.rong.message.RichContentMessage
import kotlinx.coroutines.launch
import com.drarivio.pati.coroutine.RequestParams
import lib.common.view.ext.dpToPx
import shared.app.base.ext.loadAvatar
import app.common.core.support.loadRoundedImage
import com.drarivio.pati.storage.cache.AppPreferences
import shared.app.base.ui.widget.time.TimeFormatter

class LiveStartListAdapter(
    val lifecycleScope: LifecycleCoroutineScope,
    val itemClickListener: ItemClickListener<Message>
) : BindBaseAdapter<Message, LiveStartListItemBinding>() {
    /**
     * Identity is the message id alone; the other fields are left to areContentsTheSame.
     */
    override fun areItemsTheSame(oldItem: Message, newItem: Message, oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItem.messageId == newItem.messageId
    }

    override fun areContentsTheSame(
        oldItem: Message,
        newItem: Message,
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        // Both items must also have the same read state; e.g. with the stored string "5;7;", old
        // id 5 and new id 5 both count as read, so the contents are equal.
        return oldItem.targetId == newItem.targetId
                && oldItem.messageId == newItem.messageId
                && oldItem.receivedTime == newItem.receivedTime
                && AppPreferences.readLiveStartIds().let {
            !it.isNullOrEmpty() && it.split(";").contains(oldItem.messageId.toString())
        } == AppPreferences.readLiveStartIds().let {
            !it.isNullOrEmpty() && it.split(";").contains(newItem.messageId.toString())
        }
    }

    override fun LiveStartListItemBinding.bindItem(message: Message, position: Int) {
        val context = root.context
        this.position = position
        this.bean = message
        (message.content as? RichContentMessage)?.let { msg ->
            var id: Long
            // Any exception while reading or parsing the user id gives -1, and then the whole
            // display block below is skipped.
            try {
                id = msg.userInfo.userId.toLong()
            } catch (e: Exception) {
                id = -1
            }
            if (id != -1L) {
                lifecycleScope.launch(RequestParams(10)) {
                    // Views are recycled, so the result is applied only if the binding still holds
                    // this message when the lookup returns.
                    UserSimpleInfoManager.getUserInfo(id)?.takeIf {
                        this@bindItem.bean?.messageId == message.messageId
                    }?.let {
                        it.setUserBackground(this@bindItem.avatar, context.dpToPx(50))
                        this@bindItem.avatar.loadAvatar(it.icon)
                        this@bindItem.nickname.text = it.name
                    }
                }
                cover.loadRoundedImage(msg.imgUrl, 0, radius = context.dpToPx(10))
                title.text = msg.title
                summary.text = msg.content
                // The read check runs before this message's id is added below, so the first bind
                // shows the dot and later binds hide it.
                unreadDot.visibility = if (AppPreferences.readLiveStartIds().let {
                        !it.isNullOrEmpty() && it.split(";").contains(message.messageId.toString())
                    }) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                time.text = TimeFormatter.format(message.sentTime)
            }
        }
        // Remember this message as seen; ids are stored separated by ';'
        AppPreferences.readLiveStartIds().let {
            if (it.isNullOrEmpty()) {
                AppPreferences.saveReadLiveStartIds("${message.messageId};")
            } else if (it.split(";").none { id ->
                    id == message.messageId.toString()
                }) {
                // The stored string already ends with ';', so appending keeps the format; e.g.
                // "5;" plus id 7 gives "5;7;".
                AppPreferences.saveReadLiveStartIds("${it}${message.messageId};")
            }

        }
    }

    override fun LiveStartListItemBinding.bindClickListener() {
        itemClick = itemClickListener
    }
}
