package com.drarivio.pati.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.base.data.repository.ChatRepository
import app.common.core.net.api.NetworkException
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.event.ChatMessageEvent
import com.drarivio.pati.event.EventBus
import com.drarivio.pati.model.ChatGroupBean
import com.drarivio.pati.model.ChatRoomInfo
import com.drarivio.pati.model.ConversationBean
import com.drarivio.pati.model.User
import com.drarivio.pati.model.UserSimpleInfo
import com.drarivio.pati.model.manager.GroupInfoManager
import com.drarivio.pati.model.manager.UserSimpleInfoManager
import com.drarivio.pati.ui.chat.bean.ChatGroupNotifyBean
import com.drarivio.pati.ui.chat.utils.ChatTimelineStatusMessage
import com.google.gson.Gson
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Message
import io.rong.message.GroupNotificationMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.core.Logger
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.resume

/**
 * The signed-in user's IM: connecting to RongIM, the conversation list (paged, with each
 * conversation's group or user), the open conversation's messages with time dividers, and the
 * unread counts. Every live instance hears the messages that arrive.
 */
class ChatViewModel(val repository: ChatRepository) : BaseChatViewModel() {

    companion object {
        private const val PAGE_SIZE = 20
        private const val TIME_DIVIDER_GAP = 5 * 60 * 1000L

        private val live = CopyOnWriteArraySet<ChatViewModel>()

        init {
            // PatiApplication, RongIM's receive listener, hands each message on as a ChatMessageEvent.
            EventBus.toObservable(ChatMessageEvent::class.java).subscribe { event ->
                live.forEach { model -> model.viewModelScope.launch { model.receiveMessage(event.message); model.getTotalUnreadCount() } }
            }
        }
    }

    val conversationData = MutableLiveData<List<ConversationBean>>()
    val conversationListLiveData: LiveData<List<ConversationBean>> = conversationData

    /** The index that a changed conversation had before it moved, or -1. */
    val changePositionData = MutableLiveData<Int>()
    val changePosition: LiveData<Int> = changePositionData

    private val messageData = MutableLiveData<List<Message>>()
    val messageListLiveData: LiveData<List<Message>> = messageData

    private val unReadCountData = MutableLiveData<Int>()
    val unReadCount: LiveData<Int> = unReadCountData

    /** Latest first. */
    val conversationComparator = Comparator<ConversationBean> { a, b ->
        b.conversation.sentTime.compareTo(a.conversation.sentTime)
    }

    var currentTargetId: String? = null
        private set
    var currentConversationType: ConversationType = ConversationType.PRIVATE
        private set
    private var currentSort = MsgSort.ASC
    private val messages = mutableListOf<Message>()

    /** Every conversation RongIM holds, latest first; the list shows the first [shown] of them. */
    private var rongConversations: List<Conversation> = emptyList()
    private var shown = 0
    private var fromRongIMPush = false

    init {
        live.add(this)
    }

    override fun onCleared() {
        live.remove(this)
        super.onCleared()
    }

    /** Fetches the RongIM token of the signed-in user and connects with it. */
    fun connect() {
        request {
            val token = try {
                repository.getRongIMToken()
            } catch (e: Exception) {
                Logger.error("getRongIMToken error: $e")
                getNetworkNotAvailableData().postValue(e is NetworkException)
                return@request
            }
            RongIMClient.connect(token, object : RongIMClient.ConnectCallback() {
                override fun onSuccess(userId: String) {
                    Logger.debug("RongIM connected: $userId")
                    getConversationList()
                    getTotalUnreadCount()
                }

                override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
                    Logger.error("RongIM connect error: $errorCode")
                }
            })
        }
    }

    /** Whether the app was opened from a RongIM push: told by [intent] (its "rc" extra), else as last told. */
    fun isFromRongIMPush(intent: Intent? = null): Boolean {
        if (intent != null) fromRongIMPush = intent.extras?.getString("rc") != null
        return fromRongIMPush
    }

    fun refreshUserSimpleInfo(uids: List<Long>) {
        request { com.drarivio.pati.viewmodel.refreshUserSimpleInfo(uids, this) }
    }

    // ---- conversations

    /** Loads the conversation list anew and shows its first page, replacing the list once it is loaded. */
    fun getConversationList() {
        request {
            val all = rongCall<List<Conversation>> {
                RongIMClient.getInstance().getConversationList(it)
            } ?: emptyList()
            val page = withInfo(all.take(PAGE_SIZE))
            rongConversations = all
            shown = page.size
            clearConversation()
            addAllConversation(page)
            postConversations()
        }
    }

    /** Shows the next page of the conversation list, if there is one and the list was not loaded anew meanwhile. */
    fun loadMoreConversation() {
        request {
            val all = rongConversations
            val page = all.drop(shown).take(PAGE_SIZE)
            if (page.isEmpty()) return@request
            shown += page.size
            val beans = withInfo(page)
            if (all !== rongConversations) return@request
            addAllConversation(beans)
            postConversations()
        }
    }

    /** Reloads one conversation (its unread count and last message) in the list. */
    suspend fun getConversationByTargetId(targetId: String, conversationType: ConversationType) {
        val conversation = rongCall<Conversation?> {
            RongIMClient.getInstance().getConversation(conversationType, targetId, it)
        } ?: return
        val index = getAllConversation().indexOfFirst {
            it.conversation.targetId == targetId && it.conversation.conversationType == conversationType
        }
        if (index == -1) return
        val bean = getConversation(index)
        removeConversation(index)
        addConversation(bean.copy(conversation = conversation))
        changePositionData.postValue(index)
        postConversations()
    }

    fun filterConversations(list: List<ConversationBean>): List<ConversationBean> = list.filter {
        it.conversation.conversationType == ConversationType.PRIVATE ||
                it.conversation.conversationType == ConversationType.GROUP
    }

    private fun postConversations() {
        conversationData.postValue(filterConversations(getAllConversation()).sortedWith(conversationComparator))
    }

    private suspend fun withInfo(page: List<Conversation>): List<ConversationBean> {
        val groupIds = page.filter { it.conversationType == ConversationType.GROUP }.mapNotNull { it.targetId.toLongOrNull() }
        val userIds = page.filter { it.conversationType == ConversationType.PRIVATE }.mapNotNull { it.targetId.toLongOrNull() }
        val groups = if (groupIds.isEmpty()) emptyList() else getGroupInfoByIds(groupIds) ?: emptyList()
        val users = if (userIds.isEmpty()) emptyList() else getUserSimpleInfos(userIds) ?: emptyList()
        return page.map { c ->
            ConversationBean(
                c,
                if (c.conversationType == ConversationType.GROUP) groups.firstOrNull { it.id.toString() == c.targetId } else null,
                if (c.conversationType == ConversationType.PRIVATE) users.firstOrNull { it.uid.toString() == c.targetId } else null
            )
        }
    }

    suspend fun getGroupInfoByIds(ids: List<Long>): List<ChatGroupBean>? = try {
        GroupInfoManager.getGroupList(ids)
    } catch (e: Exception) {
        Logger.error("getGroupInfoByIds error: $e")
        null
    }

    suspend fun getUserSimpleInfos(ids: List<Long>): List<UserSimpleInfo>? = try {
        UserSimpleInfoManager.getUserList(ids)
    } catch (e: Exception) {
        Logger.error("getUserSimpleInfos error: $e")
        null
    }

    /** The group of a group message, fetched anew (a group notice may have changed it). */
    suspend fun loadGroupBean(scope: CoroutineScope, message: Message): ChatGroupBean? {
        val id = message.targetId.toLongOrNull() ?: return null
        return try {
            repository.getGroupInfos(listOf(id))?.firstOrNull()?.also { GroupInfoManager.saveGroupToCache(it) }
        } catch (e: Exception) {
            Logger.error("loadGroupBean error: $e")
            GroupInfoManager.getGroupInfo(id)
        }
    }

    /** Whether a group notice tells that the signed-in user was removed from the group. */
    fun isSelfRemoved(notice: GroupNotificationMessage): Boolean {
        if (!notice.operation.equals("KICKED", ignoreCase = true)) return false
        return try {
            Gson().fromJson(notice.data, ChatGroupNotifyBean::class.java).targetUserId.toLong() == UserManager.getUserId()
        } catch (e: Exception) {
            false
        }
    }

    // ---- unread counts

    fun getTotalUnreadCount() {
        RongIMClient.getInstance().getTotalUnreadCount(object : RongIMClient.ResultCallback<Int>() {
            override fun onSuccess(t: Int) {
                unReadCountData.postValue(t)
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                Logger.error("getTotalUnreadCount error: $errorCode")
            }
        })
    }

    /**
     * Marks a conversation read. Outside Unity the total unread count is read again for the
     * badges; Unity asks for its own count when it comes back.
     */
    fun clearMessagesUnreadStatus(
        targetId: String,
        conversationType: ConversationType = ConversationType.PRIVATE,
        openFromUnity: Boolean = false
    ) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId,
            object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(t: Boolean) {
                    if (!openFromUnity) getTotalUnreadCount()
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    Logger.error("clearMessagesUnreadStatus error: $errorCode")
                }
            })
    }

    // ---- the open conversation's messages

    /** Opens a conversation: its latest messages, oldest first (ASC) or newest first (DES). */
    fun getMessageList(
        targetId: String,
        conversationType: ConversationType = ConversationType.PRIVATE,
        sort: MsgSort = MsgSort.ASC
    ) {
        currentTargetId = targetId
        currentConversationType = conversationType
        currentSort = sort
        messages.clear()
        request { loadHistory(targetId, conversationType, -1) }
    }

    /** Adds the page of messages older than those shown. */
    fun loadMore(conversationType: ConversationType) {
        val targetId = currentTargetId ?: return
        val oldest = messages.firstOrNull()?.messageId ?: -1
        request { loadHistory(targetId, conversationType, oldest) }
    }

    private suspend fun loadHistory(targetId: String, conversationType: ConversationType, oldestMessageId: Int) {
        val older = rongCall<List<Message>> {
            RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, oldestMessageId, PAGE_SIZE, it)
        } ?: emptyList()
        if (targetId != currentTargetId) return
        messages.addAll(0, older.filter { m -> messages.none { it.messageId == m.messageId } }.sortedBy { it.sentTime })
        postMessageList()
    }

    /** A message that this user sent (or that was stored) in the open conversation. */
    fun attachMessage(message: Message) {
        if (message.targetId != currentTargetId || message.conversationType != currentConversationType) return
        addMessageWithTimeDivider(message)
        postMessageList()
    }

    fun removeMessage(message: Message) {
        messages.removeAll { it.messageId == message.messageId }
        postMessageList()
    }

    /** Adds or replaces (by id) a message; the time dividers are laid between messages when posted. */
    fun addMessageWithTimeDivider(message: Message) {
        val index = messages.indexOfFirst { it.messageId == message.messageId }
        if (index == -1) messages.add(message) else messages[index] = message
    }

    /** Posts the messages with a time divider before each one sent over 5 minutes after the one before it. */
    fun postMessageList() {
        val list = mutableListOf<Message>()
        var last = Long.MIN_VALUE
        messages.forEach {
            if (last == Long.MIN_VALUE || it.sentTime - last > TIME_DIVIDER_GAP) {
                list.add(Message.obtain(it.targetId, it.conversationType, ChatTimelineStatusMessage(it.sentTime))
                    .apply { sentTime = it.sentTime })
            }
            last = it.sentTime
            list.add(it)
        }
        messageData.postValue(if (currentSort == MsgSort.DES) list.reversed() else list)
    }

    // ---- users and rooms

    /** A user's details; their name and avatar are cached for the lists and chats. */
    suspend fun getUserInfo(uid: Long): User? = try {
        repository.getUserInfo(uid)?.also { UserSimpleInfoManager.saveUserToCache(it.copySimpleInfo()) }
    } catch (e: Exception) {
        Logger.error("getUserInfo error: $e")
        null
    }

    fun follow(uid: Long, onSuccess: () -> Unit, onError: (Exception) -> Unit) {
        request {
            try {
                repository.follow(uid)
            } catch (e: Exception) {
                onError(e)
                return@request
            }
            onSuccess()
            UserManager.refresh()
        }
    }

    /** The room the user was in when the app last stopped, or null. */
    suspend fun getLastChatRoom(): ChatRoomInfo? = try {
        repository.getCurrChatRoom()
    } catch (e: Exception) {
        null
    }

    private suspend fun <T> rongCall(call: (RongIMClient.ResultCallback<T>) -> Unit): T? =
        suspendCancellableCoroutine { continuation ->
            call(object : RongIMClient.ResultCallback<T>() {
                override fun onSuccess(t: T) {
                    continuation.resume(t)
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    Logger.error("RongIM error: $errorCode")
                    continuation.resume(null)
                }
            })
        }
}
