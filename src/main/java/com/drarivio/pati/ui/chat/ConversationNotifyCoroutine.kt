/*
 * Flips the current conversation's notification setting between do-not-disturb and notify through
 * RongIMClient, suspending until the SDK callback resumes. It then builds a
 * MessageNotifyStatusMessage describing the change and hands it to onResult with
 * SendNotifyCallback, and finally reloads the notification status.
 */
package com.drarivio.pati.ui.chat

import com.drarivio.pati.ui.chat.utils.MessageNotifyStatusMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlinx.coroutines.suspendCancellableCoroutine
import shared.app.base.ext.NotificationStatusCallback
import shared.app.base.ext.onResult

internal suspend fun ChatActivity.conversationNotifyCoroutine() {
    val sentStatus = Message.SentStatus.SENT
    // The time is captured before the SDK call, so the message carries the moment the toggle
    // started.
    val sentTime =  System.currentTimeMillis()
    // Any status other than DO_NOT_DISTURB switches to DO_NOT_DISTURB; only DO_NOT_DISTURB
    // switches back to NOTIFY. PRIVATE chats get the player wording, every other type gets the
    // group wording.
    val content: String = if (notifyStatus != Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
        //设置免打扰
        suspendCancellableCoroutine<Unit> {
            RongIMClient.getInstance().setConversationNotificationStatus(conversationType, conversationUid.toString(), Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, NotificationStatusCallback(it))
        }
       if (conversationType == Conversation.ConversationType.PRIVATE) "不再接受该玩家的新消息提醒" else "不再接受到该小组的新消息提醒"
    } else {
        suspendCancellableCoroutine<Unit> {
            RongIMClient.getInstance().setConversationNotificationStatus(conversationType, conversationUid.toString(), Conversation.ConversationNotificationStatus.NOTIFY, NotificationStatusCallback(it))
        }
        //取消免打扰
        if (conversationType == Conversation.ConversationType.PRIVATE) "你开启了该玩家的新消息提醒" else "你开启了该小组的新消息提醒"
    }
    val temp =
        MessageNotifyStatusMessage.obtain(content)
         onResult(conversationType, conversationUid.toString(), sentStatus, temp, sentTime,SendNotifyCallback(this))
    loadNotifyStatus()
}
