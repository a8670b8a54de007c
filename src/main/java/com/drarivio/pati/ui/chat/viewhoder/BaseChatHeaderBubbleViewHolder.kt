/*
 * Extends the chat bubble holder so it loads the sender's profile for each new message.
 * onMessageChanged parses the sender id, and loadSenderInfo fetches the user info in a coroutine
 * tied to the hosting lifecycle. It then fills the avatar and, in group chats, the name, age and
 * gender views. The running Job is kept as an avatar tag so onRecycled can cancel it.
 */
package com.drarivio.pati.ui.chat.viewhoder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.drarivio.pati.R
import com.drarivio.pati.model.manager.UserSimpleInfoManager

import com.drarivio.pati.coroutine.RequestParams
import app.common.core.helper.ImageLoader
import lib.common.view.ext.dpToPx

import io.rong.imlib.model.Conversation

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseChatHeaderBubbleViewHolder(itemView: View): BaseChatBubbleViewHolder(itemView) {

    private val senderName = itemView.findViewById<TextView>(R.id.sender_name)

    // 群聊新增姓名的相关属性
    private val senderAgeText = itemView.findViewById<TextView>(R.id.sender_age_tv)
    private val senderGenderIcon = itemView.findViewById<ImageView>(R.id.sender_gender_iv)
    private val senderGenderAgeLayout = itemView.findViewById<LinearLayout>(R.id.sender_gender_and_age_ll)

    private fun loadSenderInfo(senderUserId: Long) {
        // The job is null, and nothing loads, when the context is not a LifecycleOwner.
        val job = (itemView.context as? LifecycleOwner)?.lifecycleScope?.launch(
            RequestParams(10)
        ){
            UserSimpleInfoManager.getUserInfo(senderUserId)?.let {
                avatar?.apply {
                    it.setUserBackground(this, itemView.context.dpToPx(50))
                    ImageLoader.loadImage(
                        this,
                        "${it.icon}?x-oss-process=image/resize,m_fill,w_180,h_180/quality,q_80",
                        R.drawable.icon_person_avatar_default
                    )
                }

                if (message!!.conversationType == Conversation.ConversationType.GROUP) {
                    senderName?.text = it.name
                    senderAgeText?.text = senderAgeText?.resources?.getString(R.string.chat_room_item_age, it.age.toString())
                    // A gender value of 1 marks both the layout and the icon as selected; any
                    // other value clears the selected state.
                    senderGenderAgeLayout?.isSelected = it.gender.toInt() == 1
                    senderGenderIcon?.isSelected = it.gender.toInt() == 1
                }
            }
        }
        // Storing the Job on the avatar lets onRecycled reach it and cancel it, so an older
        // request does not fill a recycled row.
        avatar?.setTag(R.id.tag_first, job)
        avatar?.setTag(R.id.tag_second, senderUserId)
    }

    override fun onRecycled() {
        super.onRecycled()
        avatar?.getTag(R.id.tag_first)?.let {
            when(it) {
                is Job -> it
                else -> null
            }
        }?.cancel()
    }

    override fun onMessageChanged() {
        // A null or non-numeric sender id skips loading and leaves the views as they were.
        message?.senderUserId?.toLongOrNull()?.let {
            loadSenderInfo(it)
        }
    }
}
