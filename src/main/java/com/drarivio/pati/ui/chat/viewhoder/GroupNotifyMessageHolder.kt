/*
 * Renders group notification rows as one line of text. When the bound message holds a
 * GroupNotificationMessage, its JSON data is parsed into a ChatGroupNotifyBean, and the
 * upper-cased operation picks the template. KICKED and ADD build a formatted string and color part
 * of it green. QUIT and any other operation leave the text as it was.
 */
package com.drarivio.pati.ui.chat.viewhoder

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.google.gson.Gson
import com.drarivio.pati.R
import com.drarivio.pati.ui.chat.bean.ChatGroupNotifyBean

import com.drarivio.pati.account.UserManager

import io.rong.message.GroupNotificationMessage

import java.util.Locale

/*
 * Title: GroupNotifyMessageHolder
 * Package: com.drarivio.pati.ui.chat.viewhoder
 * Description: 群通知消息
 * ClassName: GroupNotifyMessageHolder
 */
class GroupNotifyMessageHolder(itemView: View): BaseChatBubbleViewHolder(itemView) {
    private val notifyMessage = itemView.findViewById<TextView>(R.id.notify_message)

    init {
        // Makes the whole row clickable, not only the bubble and avatar that the base class sets
        // up.
        itemView.setOnClickListener(this)
    }

    override fun onMessageChanged() {
        super.onMessageChanged()
        message?.content?.let {
            if (it is GroupNotificationMessage) {
                val groupNotifyBean = Gson().fromJson(it.data, ChatGroupNotifyBean::class.java)
                val resources = notifyMessage.resources
                when(it.operation.uppercase(Locale.getDefault())) {
                    "KICKED" -> {
                        // Inside this branch the local message string shadows the holder's message
                        // property. When the kicked user is the current user, the pronoun 你 is
                        // used in place of their name.
                        val message = if (groupNotifyBean.targetUserId.toLong() == UserManager.getUserId()) {
                            resources.getString(R.string.kicked_chat_group, "你")
                        } else {
                            resources.getString(R.string.kicked_chat_group, groupNotifyBean.targetUserName)
                        }
                        val spanString = SpannableString(message)
                        val color = ForegroundColorSpan(notifyMessage.resources.getColor(R.color.main_green))
                        // Green runs from the start of the text up to the first occurrence of the
                        // kicked_chat_index string.
                        spanString.setSpan(color, 0, message.indexOf(resources.getString(R.string.kicked_chat_index)),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        notifyMessage.text = spanString
                    }
                    "ADD" -> {
                        // 用户加入
                        val message = if (groupNotifyBean.targetUserDesc.isNotEmpty()) {
                            resources.getString(R.string.welcome_join_group_with_label, groupNotifyBean.targetUserName, groupNotifyBean.targetUserDesc)
                        } else {
                            resources.getString(R.string.welcome_join_group, groupNotifyBean.targetUserName)
                        }

                        val spanString = SpannableString(message)
                        val color = ForegroundColorSpan(notifyMessage.resources.getColor(R.color.main_green))
                        // TODO 欢迎xxx加入了本群，xxx的ID用绿色标出
                        val index = resources.getString(R.string.welcome_join_group_index)
                        message.indexOf(index)
                        // Green covers targetUserName.length characters starting at offset 2,
                        // which fits a template where the name begins at the third character; a
                        // three-letter name colors the range [2, 5).
                        spanString.setSpan(color, 2, groupNotifyBean.targetUserName!!.length + 2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        notifyMessage.text = spanString
                    }
                    "QUIT" -> {
                    }
                }
            }
        }
    }
}
