package com.drarivio.pati.ui.chat

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import shared.app.base.event.EventDispatcher
import shared.app.base.event.NewMessageEvent

class SendNotifyCallback(private val activity: ChatActivity) : RongIMClient.ResultCallback<Message>(){
    /**
     * The result is attached to the chat view model. A NewMessageEvent is posted only when
     * openFromConversation is false.
     */
    override fun onSuccess(message: Message) {
        activity.chatViewModel.attachMessage(message)
        if (!activity.openFromConversation) {
            EventDispatcher.post(NewMessageEvent(message))
        }
    }

    override fun onError(errorCode: RongIMClient.ErrorCode) {}
}
