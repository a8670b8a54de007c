/*
 * Receives the result of inserting the notify-status message. On success it attaches the message
 * to the chat view model and posts a ChatMessageEvent unless openFromConversation is set.
 */
package com.drarivio.pati.ui.chat

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import com.drarivio.pati.event.EventBus
import com.drarivio.pati.event.ChatMessageEvent

class SendNotifyCallback(private val activity: ChatActivity) : RongIMClient.ResultCallback<Message>(){
    override fun onSuccess(message: Message) {
        activity.chatViewModel.attachMessage(message)
        if (!activity.openFromConversation) {
            EventBus.post(ChatMessageEvent(message))
        }
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {}
}
