/*
 * Lists a conversation's live-start notice messages and turns a tap on one into an attempt to
 * enter the announced chat room. onCreate reads the conversation uid and a Unity flag from the
 * intent, then sets up the list, observes the chat view model's message list and requests it in
 * ascending order. Each delivered list replaces the adapter data and clears the conversation's
 * unread status. A tap parses the rich message's JSON extra, and only action "1" with a numeric
 * room id goes on to joining. An init subscription shifts the root view's bottom margin by the
 * keyboard height.
 */
package com.drarivio.pati.ui.chat.notice

import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseStatsActivity
import com.drarivio.pati.databinding.ActivityLiveStartListBinding
import com.drarivio.pati.extensions.addBottomSpacing
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.ui.chat.notice.adapter.LiveStartListAdapter
import com.drarivio.pati.ui.home.pop.UpdatePopWindow
import com.drarivio.pati.viewmodel.MsgSort
import app.common.core.router.RewardVideoLauncher
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.util.ToastUtils
import com.drarivio.pati.event.EventBus
import app.common.core.event.KeyboardHeightEvent
import com.drarivio.pati.model.PageType
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.common.EventTracker
import com.drarivio.pati.common.view.ExposureTracker
import app.shared.core.support.JsonTypes
import io.rong.imlib.model.Message
import io.rong.message.RichContentMessage
import logging.core.Logger

class LiveStartListActivity : BaseStatsActivity<ActivityLiveStartListBinding>(),
    View.OnClickListener {

    /**
     * Nullable by type, but onCreate always assigns it before initViews runs, so the let in
     * initViews always fires.
     */
    private var conversationUid: Long? = null
    private var openFromUnity: Boolean = false
    private lateinit var adapter: LiveStartListAdapter

    override fun initPageNameAndReferPageName() {
        // Also used as the page name for the tracking event sent after room info arrives.
        pageName = "broadcastNotificationList"
    }

    /**
     * The subscription is registered at construction, but binding is only read when an event
     * arrives; the empty error handler drops stream errors.
     */
    init {
        // Keep the content above the keyboard
        addDisposable(
            EventBus.toObservable(KeyboardHeightEvent::class.java)
                .subscribe({
                    (binding.rootView?.layoutParams as FrameLayout.LayoutParams).bottomMargin = it.height
                    binding.rootView?.requestLayout()
                }, { })
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content view is set, so this runs ahead of
        // super.onCreate, after which binding is used.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        (binding.toolbar.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            ScreenUtils.getStatusBarHeight()

        // A missing extra yields -1 rather than null, so later requests use the string "-1".
        conversationUid = intent.getLongExtra("conversation_uid", -1L)
        openFromUnity = intent?.getBooleanExtra("chat_open_from_unity", false) ?: false

        initViews()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.toolbarBack) {
            // Only the toolbar back button is handled; other clicked views are ignored.
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first.
        ExposureTracker.track(this, binding.rootView)
    }

    private fun initViews() {
        binding.toolbarBack.setOnClickListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addBottomSpacing(
            resources.getDimensionPixelSize(R.dimen.home_party_fragment_card_space),
            resources.getDimensionPixelSize(R.dimen.home_party_fragment_card_space)
        )
        // The item click listener is a property initialized at construction, so it is already set
        // when onCreate reaches here.
        adapter = LiveStartListAdapter(lifecycleScope, itemClickListener)
        binding.recyclerView.adapter = adapter
        // Every emission, not only the first, replaces the adapter data and clears unread status
        // for this conversation.
        chatViewModel.messageListLiveData.observe(this@LiveStartListActivity) {
            adapter.setData(it)
            chatViewModel.clearMessagesUnreadStatus(
                conversationUid.toString(),
                openFromUnity = openFromUnity
            )
        }
        conversationUid?.let { conversationUid ->
            chatViewModel.getMessageList(
                conversationUid.toString(),
                sort = MsgSort.ASC
            )
        }
    }

    /**
     * Taps on messages whose content is not rich content, or whose extra is empty or malformed, do
     * nothing.
     */
    private val itemClickListener =
        object : ItemClickListener<Message> {
            override fun onItemClick(view: View, position: Int, message: Message) {
                val richMessage = message.content as? RichContentMessage
                if (richMessage != null) {
                    val extras: HashMap<String, String>? =
                        if (!richMessage.extra.isNullOrEmpty()) try {
                            // Malformed JSON is caught and treated as no extras, which ends the
                            // tap handling.
                            Gson().fromJson<HashMap<String, String>>(
                                richMessage.extra,
                                JsonTypes.MapTypeToken().type
                            )
                        } catch (e: JsonParseException) {
                            null
                        } else null
                    // A null or non-numeric sender id falls back to -1, which is then passed on as
                    // the inviter.
                    val roomOwnerId = try {
                        richMessage.userInfo.userId.toLong()
                    } catch (e: Exception) {
                        -1L
                    }
                    extras?.let {
                        // For example, an extra of {"action":"1","data":"123"} gives room 123,
                        // while "data":"abc" gives null and nothing happens.
                        if (extras["action"] == "1") {
                            val roomId = extras["data"]?.toLongOrNull()
                            roomId?.let {
                                adapter.notifyItemChanged(position)
                                // The dot is hidden when the message id appears in the stored
                                // semicolon-separated id list; for example, stored "5;9" and
                                // message id 9 gives GONE.
                                view.findViewById<ImageView>(R.id.unreadDot)?.visibility =
                                    AppPreferences.readLiveStartIds().let { ids ->
                                        if (!ids.isNullOrEmpty() && ids.split(";")
                                                .contains(message.messageId.toString())
                                        ) View.GONE else View.VISIBLE
                                    }

                                // When opened from Unity, a toast is shown instead of joining.
                                if (openFromUnity) {
                                    ToastUtils.show(R.string.rich_message_clicked_duplicate_enter_chat_room_failed_tips)
                                } else {
                                    queryAndJoinChatRoom(
                                        view,
                                        roomId,
                                        PageType.PAGE_START_REMINDER,
                                        UpdatePopWindow.PopSource.LIVE_START_NOTICE,
                                        false,
                                        {
                                            // Passed as a callback; the anchor id comes from the
                                            // message sender parsed above.
                                            requestChatRoomInfo(view, roomOwnerId, roomId)
                                        })
                                }
                            }
                        }
                    }
                }
            }
        }

    private fun requestChatRoomInfo(
        view: View,
        anchorId: Long,
        roomId: Long
    ) {
        // A null room info makes the success branch do nothing; failures go to the second lambda.
        feedViewModel.getChatRoomInfo(roomId, { roomInfo ->
            roomInfo?.let {
                // The extra is JSON carrying action 1 and the full room info under "param".
                RewardVideoLauncher.startFullScreenReward(
                    view,
                    10003,
                    1005,
                    extra = Gson().toJson(
                        mapOf(
                            "action" to 1,
                            "param" to roomInfo
                        )
                    ),
                    entrance = PageType.PAGE_START_REMINDER,
                    from = "mainActivity"
                )
                // LinkedHashMap keeps the keys in insertion order for the tracked event.
                var customParam = LinkedHashMap<String, String>().apply {
                    put("roomId", roomInfo.roomId.toString())
                    put("realRoomId", roomInfo.realRoomId.toString())
                    put("inviter", anchorId.toString())
                }
                EventTracker.trackEvent(
                    this.pageName,
                    "enterRoomFromLiveStart",
                    customParam
                )
                Logger.tag("corvin").debug("enterChatRoom = $roomInfo")
            }
        }, {
            Logger.tag("corvin").debug("enterChatRoom error = $it")
            // The error is logged and a join-failed toast is shown; no retry is made.
            ToastUtils.show(R.string.chat_room_join_failed_room_owner_delete_member_tips)
        })
    }
}
