/*
 * Shows one private or group conversation. It reads the conversation id, type and share options
 * from the launching Intent and finishes at once when no id is given; otherwise it builds the
 * toolbar, input box and message list. Messages flow from chatViewModel's LiveData into
 * ChatListAdapter. Outgoing text goes through RongIMClient with this activity as the send
 * callback: onAttached clears the input, while onSuccess and onError attach the returned message
 * to the view model and may post a ChatMessageEvent. Row taps arrive through onViewClick with an
 * adapter position, and toolbar and input taps arrive through onClick.
 */
package com.drarivio.pati.ui.chat

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseAdapter
import com.drarivio.pati.base.BaseStatsActivity
import com.drarivio.pati.common.ChatHelpers
import com.drarivio.pati.common.EventTracker
import com.drarivio.pati.common.invisible
import com.drarivio.pati.databinding.ActivityChatListBinding
import com.drarivio.pati.dialog.AlertDialogBuilder
import com.drarivio.pati.event.AdapterRefreshEvent
import com.drarivio.pati.event.ChatMessageEvent
import com.drarivio.pati.event.EventBus
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.PageType
import com.drarivio.pati.coroutine.RequestParams
import app.common.core.router.RewardVideoLauncher
import app.common.core.router.web.WebViewLauncher
import com.drarivio.pati.ui.cameralibrary.listener.IClickListener
import com.drarivio.pati.ui.chat.group.ChatGroupManageActivity
import com.drarivio.pati.ui.chat.utils.ImpressionMessage
import com.drarivio.pati.ui.chat.utils.SharePartyMessage
import com.drarivio.pati.ui.home.pop.UpdatePopWindow
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.util.ToastUtils
import com.drarivio.pati.util.UrlUtils

import com.bumptech.glide.Glide

import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation.ConversationNotificationStatus
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Message
import io.rong.message.RichContentMessage
import io.rong.message.TextMessage

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import kotlinx.coroutines.Dispatchers

import timber.log.Timber

class ChatActivity :
    BaseStatsActivity<ActivityChatListBinding>(),
    View.OnClickListener,
    BaseAdapter.Listener,
    IRongCallback.ISendMessageCallback {

    /**
     * The Intent extra "conversation_type" is compared only with TYPE_PRIVATE, so TYPE_GROUP and
     * any other value both open a group conversation.
     */
    companion object {
        const val TYPE_PRIVATE = 0
        const val TYPE_GROUP = 1

        /**
         * Passed to startActivityForResult for ChatGroupManageActivity; onActivityResult finishes
         * this chat when that screen returns result 888 under this code.
         */
        const val REQUEST_CODE_GROUP_MANAGE = 887
    }

    /**
     * Assigned in setupViews; reading it earlier, or after onCreate finishes early for a missing
     * id, throws UninitializedPropertyAccessException.
     */
    internal lateinit var chatAdapter: ChatListAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    private var conversationName: String? = null
    internal var fromAction = false
    /**
     * When true, hides the group manage entry and the impression card, and blocks profile
     * launches, impression-card launches and room joins from rich messages.
     */
    private var openFromUnity = false
    /**
     * When true, onSuccess and onError skip posting ChatMessageEvent for the sent message.
     */
    internal var openFromConversation = false
    /**
     * Read from "qmnlImShare"; when true, reportPageExposure sends sharePartyMessage during
     * onCreate.
     */
    private var shareFlag = false
    private var sharePartyMessage: SharePartyMessage? = null
    /**
     * Optional text sent as a follow-up TextMessage after the share card succeeds; whether it is
     * empty sets the "comment" field reported by reportShareResult.
     */
    private var shareExtra: String? = null
    /**
     * Copied from the launching Intent; the value 171 makes onBackPressed set result 172 before
     * leaving.
     */
    private var requestCode = 0
    /**
     * Built on the first showReportPopup call and reused on every later call.
     */
    private var reportPopup: PopupWindow? = null
    /**
     * Gate for the AdapterRefreshEvent handler: once that handler sets it to true, later events
     * pass only when the last fully visible row is at or past the final adapter index.
     */
    private var loadingMore = false
    /**
     * Stays -1 when the Intent has no "conversation_uid", and onCreate then finishes. It is used
     * in string form as the Rong target id for both private and group chats.
     */
    internal var conversationUid = -1L
    internal var conversationType: ConversationType = ConversationType.PRIVATE
    private var fromPage = ""
    private var shareFrom = ""
    /**
     * Rows shown by ChatReportAdapter inside the report popup, in this order.
     */
    private var reportReasons = arrayOf("攻击辱骂", "色情骚扰", "广告", "其他违规", "违法行为(赌博违禁、反动等)")
    internal var roomUid = -1L
    /**
     * Cached value used by the notify switch to choose the new state. It starts as DO_NOT_DISTURB
     * until loadNotifyStatus replaces it with the status Rong returns.
     */
    internal var notifyStatus = ConversationNotificationStatus.DO_NOT_DISTURB

    private val reportItemListener = object : ItemClickListener<String> {
        // Every row gives the same result, a toast and dismissing the popup. The position and
        // title are not passed anywhere.
        override fun onItemClick(view: View, position: Int, title: String) {
            ToastUtils.show("举报成功")
            reportPopup?.dismiss()
        }
    }

    /**
     * Subscribes while the activity object is constructed, registering the subscription through
     * addDisposable; errors go to the empty handler. Example: with 20 items and last fully visible
     * position 19, 19 >= 19 passes, and loadChatHistory scrolls to the bottom after 100 ms.
     */
    init {
        addDisposable(
            EventBus.toObservable(AdapterRefreshEvent::class.java).subscribe(
                {
                    // LinearLayoutManager returns -1 when no row is fully visible.
                    val position = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    if (position >= chatAdapter.itemCount - 1 || !loadingMore) {
                        loadingMore = true
                        loadChatHistory()
                    }
                }, { }
            )
        )
    }

    override fun initPageNameAndReferPageName() {
        pageName = "privateMessagePage"
    }

    /**
     * On every finger-down, checks the focused view before children see the event. A tap above the
     * input therefore drops the keyboard and focus, and the event is still dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard()
                v?.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Only touches above the EditText's top edge count as outside, so taps beside or below it keep
     * the keyboard. Example: input top at window y 1500; a tap at y 1200 returns true, a tap at y
     * 1600 returns false.
     */
    override fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val top = location[1]
            return event.y < top
        }
        // If no edit text totally, then we do not need to hide keyboard.
        return false
    }

    /**
     * Handles clicks from views bound through binding.click and binding.inputLayout.click,
     * switching on the view id.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.message_notify_ll -> {
                // Flips the cached notifyStatus, writes the new state to Rong without a callback,
                // then re-reads it so the label and icon show what Rong reports.
                lifecycleScope.launch(RequestParams(0, "", false)) {
                    val newStatus =
                        if (notifyStatus == ConversationNotificationStatus.DO_NOT_DISTURB) {
                            ConversationNotificationStatus.NOTIFY
                        } else {
                            ConversationNotificationStatus.DO_NOT_DISTURB
                        }
                    RongIMClient.getInstance().setConversationNotificationStatus(
                        conversationType, conversationUid.toString(), newStatus, null
                    )
                    loadNotifyStatus()
                }
                // Hides the menu at once, without waiting for the coroutine above.
                binding.reportOutLl.visibility = View.INVISIBLE
            }

            R.id.followBtn -> {
                followUser(conversationUid, "3")
            }

            R.id.publishBtn -> sendTextMessage()
            R.id.toolbarBack, R.id.chat_group_toolbarBack -> onBackPressed()
            // Both ids toggle the same reportOutLl menu; report_out_ll itself only hides it.
            R.id.report_iv, R.id.chat_group_manage_ll -> {
                binding.reportOutLl.visibility =
                    if (binding.reportOutLl.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
            }

            R.id.report_ll -> {
                binding.reportOutLl.visibility = View.INVISIBLE
                showReportPopup()
            }

            R.id.report_out_ll -> binding.reportOutLl.visibility = View.INVISIBLE
            R.id.group_manager_ll -> {
                // Passes the group id and the openFromUnity flag; the returned result is checked
                // in onActivityResult.
                startActivityForResult(
                    Intent(this@ChatActivity, ChatGroupManageActivity::class.java).putExtras(
                        bundleOf(
                            "chat_group_id" to conversationUid,
                            "chat_open_from_unity" to openFromUnity
                        )
                    ),
                    REQUEST_CODE_GROUP_MANAGE
                )
            }

            R.id.chat_friend_personal_page_btn -> {
                if (!openFromUnity) {
                    RewardVideoLauncher.startFullScreenReward(
                        view, 4, 1005, conversationUid, entrance = PageType.PAGE_UNKNOWN
                    )
                }
            }

            R.id.to_person_tv -> {
                // A private chat targets the peer's uid, and a group targets roomUid. roomUid is
                // not assigned in this class, so for groups the launch is skipped while it is -1,
                // but the click is still tracked with source "1" for groups or "2" for private
                // chats.
                val targetId = if (conversationType == ConversationType.PRIVATE) { conversationUid } else { roomUid }
                if (targetId != -1L) {
                    RewardVideoLauncher.startFullScreenReward(view, 4, 1005, targetId, entrance = PageType.PAGE_UNKNOWN)
                }
                val extra =
                    if (conversationType == ConversationType.PRIVATE) "2" else "1"
                val params = mapOf("userId" to UserManager.getUserId().toString(), "source" to extra)
                EventTracker.trackClick(pageName, "floatingwindowClick", params)
            }

            R.id.to_person_close_iv -> {
                binding.friendImpressionCl.invisible()
            }
        }
    }

    override fun onViewAttachedToWindow(viewHolder: BaseAdapter.ViewHolder<*>) {}

    override fun onViewDetachedFromWindow(viewHolder: BaseAdapter.ViewHolder<*>) {}

    override fun onItemClick(position: Int) {}

    override fun onViewClick(position: Int, b: View) {
        // A negative position means the holder is no longer bound to an adapter row, so getItem is
        // not called with it.
        if (position < 0) {
            return
        }
        when (b.id) {
            R.id.avatar -> {
                val message: Message = chatAdapter.getItem(position) ?: return
                // Only avatars of received messages react; taps on the user's own avatar and all
                // taps when openFromUnity is true do nothing.
                if (message.messageDirection != Message.MessageDirection.SEND && !openFromUnity) {
                    if (conversationType == ConversationType.GROUP) {
                        // In a group, the profile opened is the message sender's, parsed from
                        // senderUserId; in a private chat it is always conversationUid.
                        val senderMessage = chatAdapter.getItem(position) as Message?
                        if (senderMessage != null) {
                            RewardVideoLauncher.startFullScreenReward(
                                b, 4, 1005, senderMessage.senderUserId.toLong(),
                                entrance = PageType.PAGE_UNKNOWN
                            )
                        }
                    } else {
                        RewardVideoLauncher.startFullScreenReward(
                            b, 4, 1005, conversationUid, entrance = PageType.PAGE_UNKNOWN
                        )
                    }
                }
            }

            R.id.textBubble -> {
                // Chooses the action by message content type; content types not listed below do
                // nothing.
                val message = chatAdapter.getItem(position) as Message? ?: return
                val msgContent = message.content
                when (msgContent) {
                    is RichContentMessage -> handleRichMessageClick(msgContent, b)
                    is ImpressionMessage -> {
                        if (openFromUnity) {
                            // This return leaves onViewClick entirely, so neither the profile
                            // launch nor the impressionCardClick tracking happens.
                            return
                        }
                        RewardVideoLauncher.startFullScreenReward(
                            b, 4, 1005, message.senderUserId.toLong(), entrance = PageType.PAGE_UNKNOWN
                        )
                        val params = mapOf("userId" to UserManager.getUserId().toString())
                        EventTracker.trackClick(pageName, "impressionCardClick", params)
                    }

                    is SharePartyMessage -> {
                        val extra =
                            if (conversationType == ConversationType.PRIVATE) "person" else "group"
                        val params =
                            mapOf("realRoomId" to msgContent.roomId.toString(), "type" to extra)
                        EventTracker.trackClick(pageName, "imRoomCardClick", params)
                        // Tracks the card click first, then asks queryAndJoinChatRoom about the
                        // room id from the card, passing joinRoomFromCard as the callback.
                        queryAndJoinChatRoom(
                            b, msgContent.roomId.toLong(), PageType.CONVERSATION,
                            UpdatePopWindow.PopSource.OTHER, false,
                            { joinRoomFromCard(b, msgContent.roomId.toLong()) }
                        )
                    }
                }
            }

            R.id.send_chat_error_iv -> {
                val message: Message = chatAdapter.getItem(position) ?: return
                // The failed-message dialog offers resend or delete. Each choice dismisses the
                // dialog and runs its coroutine with this activity passed in.
                AlertDialogBuilder(this).setMessage(getString(R.string.message_send_failed_tips))
                    .setPositiveButton(getString(R.string.chat_message_resend)) { dialog, _ ->
                        dialog.dismiss()
                        lifecycleScope.launch(RequestParams(0, "", false)) { deleteAndResendMessage(message, this@ChatActivity) }
                    }
                    .setNegativeButton(getString(R.string.chat_message_delete)) { dialog, _ ->
                        dialog.dismiss()
                        lifecycleScope.launch(RequestParams(0, "", false)) { deleteMessage(message, this@ChatActivity) }
                    }.show()
            }
        }
    }

    /**
     * Fetches the room info and hands it to an EnterRoomHandler bound to the clicked view; a
     * failure goes to the empty lambda and shows nothing.
     */
    private fun joinRoomFromCard(v: View, roomId: Long) {
        feedViewModel.getChatRoomInfo(
            roomId, { roomInfo -> EnterRoomHandler(v)(roomInfo) }, { }
        )
    }

    /**
     * When scrolling stops with row 0 on screen, asks the view model for older messages. It also
     * resumes image loads and logs exposure of room cards that are fully visible. Any non-idle
     * state pauses Glide requests, so images load only while the list is at rest.
     */
    private val scrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position1 = linearLayoutManager.findFirstVisibleItemPosition()
                    if (position1 == 0) {
                        chatViewModel.loadMore(conversationType)
                    }
                    Glide.with(applicationContext).resumeRequests()
                    reportVisibleRoomCards()
                } else {
                    Glide.with(applicationContext).pauseRequests()
                }
            }
        }

    /**
     * Suspends until ChatHelpers.NotifyStatusCallback resumes the continuation, then updates the
     * menu. The branch value becomes the label text, and the icon is set as a side effect inside
     * the same branch, so the two always change together.
     */
    internal suspend fun loadNotifyStatus() {
        notifyStatus = suspendCancellableCoroutine<ConversationNotificationStatus> { cont ->
            RongIMClient.getInstance().getConversationNotificationStatus(
                conversationType, conversationUid.toString(), ChatHelpers.NotifyStatusCallback(cont)
            )
        }
        binding.messageNotifyTv.text =
            if (notifyStatus == ConversationNotificationStatus.DO_NOT_DISTURB) {
                binding.messageNotifyIv.setImageResource(R.drawable.icon_message_notify)
                "关闭消息免打扰"
            } else {
                binding.messageNotifyIv.setImageResource(R.drawable.icon_message_not_notify)
                "开启消息免打扰"
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature can only be requested before content is added, so this call stays ahead
        // of super.onCreate.
        requestWindowFeature(1)
        super.onCreate(savedInstanceState)
        binding.click = this
        binding.inputLayout.click = this
        intent.run {
            requestCode = getIntExtra("requestCode", 0)
            conversationUid =
                getLongExtra("conversation_uid", -1L)
            conversationName =
                getStringExtra("conversation_name")
            // The type decides both conversationType and pageName; a non-private type sets
            // "groupMessagePage".
            val type = getIntExtra("conversation_type", TYPE_PRIVATE)
            fromAction = getBooleanExtra("INTENT_FLAG_ACTION", false)
            conversationType =
                if (type == TYPE_PRIVATE) ConversationType.PRIVATE else ConversationType.GROUP
            pageName =
                if (type == TYPE_PRIVATE) "privateMessagePage" else "groupMessagePage"
            openFromUnity =
                getBooleanExtra("chat_open_from_unity", false)
            openFromConversation =
                getBooleanExtra("chat_open_from_conversation_page", false)

            fromPage = getStringExtra("fromPage") ?: ""
            shareFlag = getBooleanExtra("qmnlImShare", false)
            // The share card and its optional follow-up text are only sent when shareFlag is also
            // true.
            sharePartyMessage = getParcelableExtra("conversation_massage")
            shareExtra = getStringExtra("conversation_massage_extra")
            shareFrom = getStringExtra("shareFrom") ?: ""
        }

        // Launched before the id check below, so it also runs for the -1 id.
        lifecycleScope.launch(RequestParams(0, "", false)) { loadNotifyStatus() }
        binding.followBtn.visibility = View.GONE
        Timber.tag("orlet").i("ChatActivity friendUid = $conversationUid")
        // A missing id shows a toast and finishes. The return skips setupViews and the exposure
        // reporting, so the lateinit fields stay unset.
        if (conversationUid == -1L) {
            ToastUtils.show("无效会话")
            finish()
            return
        }
        setupViews()
        reportPageExposure()
    }

    /** 私聊或群聊页面曝光事件 */
    private fun reportPageExposure() {
        // Besides the exposure event, this starts the friend card or group info loads and sends
        // the pending share card, so all of these happen on each onCreate that passes the id
        // check.
        if (conversationType == ConversationType.PRIVATE) {
            lifecycleScope.launch(RequestParams(0, "", false)) {
                loadFriendCardCoroutine()
            }
        } else if (conversationType == ConversationType.GROUP) {
            lifecycleScope.launch(RequestParams(0, "", false)) {
                loadGroupInfoCoroutine()
            }
            groupViewModel.getGroupMemberInfo(conversationUid)
        }
        if (shareFlag) {
            sendShareInvite()
        }
        val pageParams = mapOf("id" to conversationUid.toString())
        EventTracker.trackExposure(
            pageName,
            if (conversationType == ConversationType.PRIVATE) {
                "privateMessagePageExposure"
            } else {
                "groupMessagePageExposure"
            },
            pageParams
        )
    }

    /**
     * Must run before anything touches chatAdapter or linearLayoutManager, since both are created
     * here. Private chats show the main toolbar and the report entry; groups show the group
     * toolbar titled with conversationName and the manager entry.
     */
    private fun setupViews() {
        if (conversationType == ConversationType.PRIVATE) {
            binding.toolbar.visibility = View.VISIBLE
            binding.reportLl.visibility = View.VISIBLE
            binding.groupManagerLl.visibility = View.GONE
            binding.chatGroupToolbar.visibility = View.INVISIBLE
        } else {
            binding.toolbar.visibility = View.INVISIBLE
            binding.chatGroupToolbar.visibility = View.VISIBLE
            binding.reportLl.visibility = View.GONE
            binding.groupManagerLl.visibility = View.VISIBLE
            binding.chatGroupTitle.text = conversationName
        }

        if (openFromUnity) {
            binding.chatGroupManageLl.visibility = View.GONE
            binding.friendImpressionCl.visibility = View.INVISIBLE
        } else {
            binding.chatGroupManageLl.visibility = View.VISIBLE
            binding.friendImpressionCl.visibility = View.VISIBLE
        }

        // Losing focus hides the keyboard using the input's own window token.
        binding.inputLayout.input.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(v.windowToken, 0)
            }
        }
        // A focusable input is treated as a request to dismiss the keyboard; otherwise the same
        // click acts as back.
        binding.inputLayout.input.setListener(object : IClickListener {

            override fun onClickListener(view: View) {
                if (view.isFocusable) {
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                    view.clearFocus()
                } else {
                    onBackPressed()
                }
            }
        })

        // The publish button's enabled state is recomputed after every text change.
        binding.inputLayout.input.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updatePublishButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        linearLayoutManager = LinearLayoutManager(this@ChatActivity)
        binding.recyclerView.layoutManager = linearLayoutManager
        chatAdapter = ChatListAdapter()
        chatAdapter.setListener(this)
        binding.recyclerView.adapter = chatAdapter
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.recyclerView.addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {

                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Keep the newest message visible when the keyboard shrinks the list
                    if (bottom < oldBottom) {
                        // The post defers the scroll until the current layout pass ends. Example:
                        // bottom drops from 1800 to 1100 when the keyboard opens, and the list
                        // then scrolls to the last index once the new size is in place.
                        binding.recyclerView.post {
                            if (chatAdapter.itemCount > 0) {
                                binding.recyclerView.smoothScrollToPosition(chatAdapter.itemCount - 1)
                            }
                        }
                    }
                }
            }
        )

        // Each new list is submitted, then the conversation's unread state is cleared. Because
        // observation is tied to this activity's lifecycle, unread state is only cleared while the
        // screen is at least started.
        chatViewModel.messageListLiveData.observe(
            this@ChatActivity, { messageList ->
                chatAdapter.submitList(messageList)
                chatViewModel.clearMessagesUnreadStatus(
                    conversationUid.toString(),
                    conversationType,
                    openFromUnity
                )
            }
        )

        // Starts the message load; the scroll to the newest message comes from loadChatHistory
        // below.
        chatViewModel.getMessageList(conversationUid.toString(), conversationType)

        updatePublishButton()
        loadChatHistory()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_GROUP_MANAGE &&
            resultCode == 888
        ) {
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Loads nothing itself. It waits 100 ms before reading itemCount, so items delivered in that
     * window are counted, then jumps without animation to the last row; an empty list is left as
     * is.
     */
    private fun loadChatHistory() {
        val delayMillis = 100L
        lifecycleScope.launch(RequestParams(0, "", false)) {
            delay(delayMillis)
            if (chatAdapter.itemCount > 0) {
                binding.recyclerView.scrollToPosition(chatAdapter.itemCount - 1)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // On API 23 and above, only the light-status-bar bit is cleared and all other UI flags are
        // kept; older versions use a transparent, translucent status bar. This runs on every
        // resume, so it overrides any change made while paused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var decorView = window.decorView
            var option = decorView.systemUiVisibility
            // ANDing with the inverted flag clears that single bit; for example, flags 0x2010
            // become 0x2000.
            option = option and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            decorView.systemUiVisibility = option
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    override fun onBackPressed() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard via the decor view's token, whichever view has focus, before the
        // activity closes.
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        // Request code 171 from the caller is answered with result 172; other request codes leave
        // the result unset.
        if (requestCode == 171) {
            setResult(172)
        }
        super.onBackPressed()
    }

    /**
     * Called for sends that use this activity as callback: typed text and the share follow-up
     * text. Clearing here also disables the publish button through the text watcher.
     */
    override fun onAttached(message: Message) {
        Timber.d("onAttached message = $message")
        binding.inputLayout.input.text?.clear()
    }

    /**
     * The sent message is attached to the view model's list, then tracked. Here "mode" is "2" for
     * groups and "1" otherwise, and "id" is the Rong target id.
     */
    override fun onSuccess(message: Message) {
        Timber.d("onSuccess message = $message")
        chatViewModel.attachMessage(message)
        if (!openFromConversation) {
            EventBus.post(ChatMessageEvent(message))
        }
        val params = mapOf(
            "type" to "1",
            "id" to message.targetId,
            "mode" to if (message.conversationType == ConversationType.GROUP) "2" else "1"
        )
        EventTracker.trackEvent(pageName, "sendMessage", params)
    }

    /**
     * A failed message is attached the same way as a sent one, so it still appears in the list; a
     * toast then reports the failure.
     */
    override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
        chatViewModel.attachMessage(message)
        if (!openFromConversation) {
            EventBus.post(ChatMessageEvent(message))
        }
        ToastUtils.show(R.string.message_send_failed_tips)
        Timber.d("onError message = $message, errorCode = $errorCode")
    }

    /**
     * Tracks the click before the request. Success hides followBtn and failure is ignored. The
     * button is already set to GONE in onCreate.
     */
    internal fun followUser(uid: Long, source: String) {
        val eventParams = mapOf("id" to uid.toString(), "type" to "1", "source" to source)
        EventTracker.trackClick(pageName, "followClick", eventParams)
        chatViewModel.follow(
            uid,
            { binding.followBtn.visibility = View.GONE },
            { }
        )
    }

    /**
     * Trims before checking, so null text or text made only of spaces keeps the button disabled.
     */
    private fun updatePublishButton() {
        binding.inputLayout.publishBtn.isEnabled =
            binding.inputLayout.input.text?.trim()?.isNotBlank() == true
    }

    /**
     * Walks the fully visible rows from first to last and tracks each SharePartyMessage among
     * them. Example: first 3 and last 6 report rows 3, 4, 5 and 6. If no row is fully visible,
     * both are -1 and report(-1) returns at once.
     */
    private fun reportVisibleRoomCards() {
        val list = chatAdapter.getCurrentItems() ?: return
        val firstVisible = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisible = linearLayoutManager.findLastCompletelyVisibleItemPosition()
        if (firstVisible > lastVisible) return

        fun report(pos: Int) {
            if (pos == -1) {
                return
            }
            // If the list changed under the walk and the index or cast fails, the exception is
            // logged and the walk stops at that row.
            try {
                val message = list[pos] as Message
                val shareMessage = message.content
                if (shareMessage is SharePartyMessage) {
                    val extra =
                        if (conversationType == ConversationType.PRIVATE) "person" else "group"
                    val params =
                        mapOf("realRoomId" to shareMessage.realRoomId, "type" to extra)
                    EventTracker.trackExposure(pageName, "imRoomCardShow", params)
                }
            } catch (e: Exception) {
                Timber.d("复杂情况频繁刷新:$e")
                return
            }
            // Recurses one row at a time until lastVisible, so the depth equals the number of
            // visible rows.
            if (pos < lastVisible) {
                report(pos + 1)
            }
        }
        report(firstVisible)
    }

    /**
     * Sends the trimmed text; blank input does nothing. Push content and push data are null, and
     * this activity receives the send callbacks.
     */
    private fun sendTextMessage() {
        val content = binding.inputLayout.input.text?.trim() ?: return
        val targetId = conversationUid
        if (content.isNotBlank()) {
            RongIMClient.getInstance().sendMessage(
                conversationType, targetId.toString(), TextMessage.obtain(content.toString()), null,
                null, this@ChatActivity
            )
        }
    }

    /**
     * Sends the share card with its own callback instead of this activity's. Success attaches the
     * card, reports "0", sends shareExtra through this activity's callbacks and shows a dialog
     * whose positive button finishes the chat. Failure reports "1", deletes the failed message on
     * the IO dispatcher and offers a retry that calls this method again, so each retry is a new
     * send.
     */
    private fun sendShareInvite() {
        val shareMessage = sharePartyMessage ?: return
        RongIMClient.getInstance().sendMessage(
            conversationType,
            conversationUid.toString(),
            shareMessage,
            "[派对邀请]",
            null,
            object : IRongCallback.ISendMessageCallback {

                override fun onAttached(message: Message) {

                }

                override fun onSuccess(message: Message) {
                    chatViewModel.attachMessage(message)
                    reportShareResult("0")
                    val extra = shareExtra
                    // The follow-up text is only sent when shareExtra is non-null and non-empty.
                    if (extra?.isNotEmpty() == true) {
                        RongIMClient.getInstance().sendMessage(
                            conversationType, conversationUid.toString(), TextMessage.obtain(extra),
                            null, null, this@ChatActivity
                        )
                    }
                    AlertDialogBuilder(this@ChatActivity)
                        .setMessage(getString(R.string.dialog_internal_share_success))
                        .setNegativeButton(getString(R.string.leave)) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setPositiveButton(getString(R.string.back_to_party)) { dialog, _ ->
                            dialog.dismiss()
                            finish()
                        }.show()
                }

                override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
                    reportShareResult("1")
                    lifecycleScope.launch(Dispatchers.IO + RequestParams(0, "", false)) {
                        RongIMClient.getInstance().deleteMessages(intArrayOf(message.messageId), null)
                    }
                    AlertDialogBuilder(this@ChatActivity)
                        .setMessage(getString(R.string.dialog_internal_share_fail))
                        .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setPositiveButton(getString(R.string.retry)) { dialog, _ ->
                            sendShareInvite()
                            dialog.dismiss()
                        }.show()
                }
            }
        )
    }

    /**
     * The first call inflates the popup and builds its reason list; later calls reuse that
     * instance, and both paths show it centered over rootView. The popup is focusable, so it takes
     * key events, and tapping chat_report_main or chat_report_cancel dismisses it.
     */
    private fun showReportPopup() {
        if (reportPopup == null) {
            val popView = layoutInflater.inflate(R.layout.chat_report, null, false)
            reportPopup = PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            reportPopup?.isFocusable = true
            reportPopup?.isOutsideTouchable = false
            reportPopup?.setBackgroundDrawable(BitmapDrawable())
            reportPopup?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            popView.findViewById<View>(R.id.chat_report_main).setOnClickListener { reportPopup?.dismiss() }
            popView.findViewById<View>(R.id.chat_report_cancel).setOnClickListener { reportPopup?.dismiss() }

            val rv = popView.findViewById<RecyclerView>(R.id.chat_report_rv)
            rv.layoutManager = LinearLayoutManager(this)
            val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            divider.setDrawable(
                ColorDrawable(ContextCompat.getColor(this, R.color.colorF3F3F3))
            )
            rv.addItemDecoration(divider)
            rv.adapter = ChatReportAdapter(
                reportReasons.toList(),
                reportItemListener
            )

            reportPopup?.showAtLocation(binding.rootView, Gravity.CENTER, 0, 0)
        } else {
            reportPopup?.showAtLocation(binding.rootView, Gravity.CENTER, 0, 0)
        }
    }

    /**
     * "comment" is "1" when no follow-up text was given and "0" otherwise; "object" carries the
     * shareFrom extra.
     */
    private fun reportShareResult(result: String) {
        val params = mapOf(
            "issuccess" to result,
            "comment" to if (shareExtra.isNullOrEmpty()) "1" else "0",
            "object" to shareFrom
        )
        EventTracker.trackEvent(pageName, "shareIm", params)
    }

    /**
     * A valid URL opens a web view. Otherwise extra is parsed as a string map, and action "1"
     * joins the room whose id is in "data". Malformed JSON, an empty extra or any other action
     * does nothing.
     */
    private fun handleRichMessageClick(msgContent: RichContentMessage, b: View) {
        if (msgContent.url.isNullOrEmpty() && msgContent.extra.isNullOrEmpty()) return
        if (UrlUtils.isUrl(msgContent.url)) {
            WebViewLauncher.open(b.context, msgContent.url)
        } else {
            msgContent.extra?.run {
                if (this.isNotEmpty()) {
                    // return@run only yields the parsed map, or null, from the run block; it does
                    // not leave the function.
                    return@run try {
                        Gson().fromJson<HashMap<String, String>>(
                            msgContent.extra, ChatHelpers.StringMapType().type
                        )
                    } catch (e: JsonParseException) {
                        null
                    }
                } else {
                    return@run null
                }
            }?.run {
                if (this["action"] == "1") {
                    // Joining a room is refused with a toast when openFromUnity is true.
                    if (openFromUnity) {
                        ToastUtils.show(R.string.rich_message_clicked_duplicate_enter_chat_room_failed_tips)
                        return
                    }
                    // A missing or non-numeric "data" value gives null from toLongOrNull, so
                    // nothing is joined.
                    this["data"]?.toLongOrNull()?.run {
                        queryAndJoinChatRoom(
                            b, this, PageType.CONVERSATION, UpdatePopWindow.PopSource.OTHER, false,
                            { joinRoomFromCard(b, this) }
                        )
                    }
                }
            }
        }
    }
}
