/*
 * Updates the chat view model when a message arrives. It looks up the message's conversation,
 * attaches group or user info to it, replaces that conversation's entry in the list, and posts a
 * filtered, sorted list. Then, if the message belongs to the open chat, it is appended there.
 */
package com.drarivio.pati.viewmodel

import com.drarivio.pati.model.ConversationBean
import com.drarivio.pati.account.UserManager
import common.lib.base.util.RongCallbacks.ConversationCallback
import com.drarivio.pati.common.EventTracker
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.GroupNotificationMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.core.Logger

suspend fun ChatViewModel.receiveMessage(message: Message){
    // Any exception while waiting for the lookup is logged and gives null. Null skips the list
    // update, but the open-chat and tracking steps below still run.
    var conversation = try {
        suspendCancellableCoroutine<Conversation?> {
            RongIMClient.getInstance().getConversation(message.conversationType, message.targetId, ConversationCallback(it))
        }
    } catch (e: Exception) {
        Logger.error("receiveMessage getConversation fail")
        null
    }
    if (conversation != null) {
        // Starts with no group or user info; the lookups below fill it in.
        val bean = ConversationBean(conversation,null,null)
        val targetId = conversation.targetId
        // 加载有消息过来的会话的群组或用户信息
        when (conversation.conversationType) {
            Conversation.ConversationType.GROUP -> {
                // The target id must be numeric, because toLong throws otherwise.
                val list = getGroupInfoByIds(mutableListOf(targetId.toLong()))
                // Only the first entry is used. A null or empty result leaves the field null.
                if (list != null && list.isNotEmpty()) {
                    bean.chatGroupBean = list[0]
                }
            }
            Conversation.ConversationType.PRIVATE -> {
                val list = getUserSimpleInfos(mutableListOf(targetId.toLong()))
                if (list != null && list.isNotEmpty()) {
                    bean.userSimpleInfo = list[0]
                }
            }
            else -> {}
        }
        if (message?.conversationType == Conversation.ConversationType.GROUP) {
            var bean1 = withContext(Dispatchers.Main){//在主线程中运行
                // For group messages, a matching loadGroupBean result replaces the group info
                // found above.
                loadGroupBean(this,message)
            }
            // 防止串会话
            if (bean1?.id == message.targetId.toLong()) {
                bean.chatGroupBean = bean1
            }
        }

        // The key joins the target id and the type name, so id "42" as a group and id "42" as a
        // private chat are separate entries.
        val converIndex = getAllConversation().indexOfFirst {
            it.conversation.targetId + "and" + it.conversation.conversationType.getName() == bean.conversation.targetId + "and" + bean.conversation.conversationType.getName()
        }
        if (converIndex != -1){
            // 删除会话
            removeConversation(converIndex)
        }
        var isRemoveGroup = false
        // 被移出群时会话列表隐藏会话
        if (message.content is GroupNotificationMessage) {
            // True when the notification removes the current user, so the conversation stays out
            // of the list.
            isRemoveGroup = isSelfRemoved(message.content as GroupNotificationMessage)
        }
        if (!isRemoveGroup){
            // 重新添加会话
            addConversation(bean)
        }
        // Posts the old index, or -1 when the conversation was not listed before. It is posted
        // even when the conversation is not re-added.
        changePositionData.postValue(converIndex)
        getAllConversation()?.let {
            // Sorts a toList copy, so the posted list is separate from the stored one.
            var filterList = filterConversations(it.toList()).sortedWith(conversationComparator)
            conversationData.postValue(filterList)
        }
    }

    // Needs both the target id and the type to match.
    if (message.targetId == currentTargetId && currentConversationType == message.conversationType) {
        addMessageWithTimeDivider(message)
        postMessageList()
    }

    if (message.senderUserId == "938") { // 有新的印象消息
        EventTracker.trackEvent(
            "homePage", "GetImpressionMessage",
            mapOf(
                Pair("userId",UserManager.getUserId().toString()),
            )
        )
    }

}
