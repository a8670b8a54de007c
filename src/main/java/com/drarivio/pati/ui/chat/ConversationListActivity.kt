/*
 * Shows the list of chat conversations and sends each tapped row either to a dedicated notice
 * screen or to ChatActivity. The list comes from chatViewModel's conversationListLiveData. It is
 * reloaded on every resume and on pull-to-refresh, and it is extended when the user scrolls to the
 * bottom. A separate changePosition stream adjusts the scroll position. A banner asks the user to
 * enable notifications and is shown at most until it is closed that day. Keyboard-height events
 * from the EventBus move the root view's bottom margin.
 */
package com.drarivio.pati.ui.chat

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseStatsActivity
import com.drarivio.pati.databinding.ActivityConversationListBinding
import com.drarivio.pati.extensions.addBottomSpacing
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ConversationBean
import com.drarivio.pati.ui.chat.notice.AnonymousFriendActivity
import com.drarivio.pati.ui.chat.notice.LiveStartListActivity
import com.drarivio.pati.ui.chat.notice.SystemNoticeActivity
import com.drarivio.pati.ui.chat.notice.WishingWellAwardActivity
import com.drarivio.pati.ui.home.friend.HomeFriendsMessagePagerFragment
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.launch
import com.drarivio.pati.event.EventBus
import app.common.core.event.KeyboardHeightEvent
import com.drarivio.pati.coroutine.RequestParams
import com.drarivio.pati.common.EventTracker
import com.drarivio.pati.common.view.ExposureTracker
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.util.DateUtils
import lib.common.core.util.NotificationUtils
import com.drarivio.pati.common.util.ScreenUtils

class ConversationListActivity : BaseStatsActivity<ActivityConversationListBinding>(), View.OnClickListener {

    /**
     * Each click is first reported to EventTracker and then routed, so both dedicated-screen rows
     * and ordinary chats are tracked.
     */
    private val itemClickListener = object : ItemClickListener<ConversationBean> {
        override fun onItemClick(view: View, position: Int, data: ConversationBean) {
            val senderId = data.conversation.targetId
            // Every branch below converts targetId with toLong, so a non-numeric id such as "abc"
            // does nothing at all, not even tracking.
            if (senderId.toLongOrNull() == null) {
                return
            }
            // The returned map is the same object already passed to trackClick.
            val stats = trackConversationClick(data, view)
            // Routing keys on targetId, the service account itself. Each listed id opens its own
            // screen and returns, so those rows never reach ChatActivity.
            when (data.conversation.targetId) {
                "1" -> {
                    stats["id"] = "0"
                    startActivity(
                        Intent(
                            this@ConversationListActivity,
                            LiveStartListActivity::class.java
                        ).putExtras(
                            bundleOf(
                                "conversation_uid" to senderId.toLong(),
                                "chat_open_from_unity" to true,
                                "fromPage" to pageName
                            )
                        )
                    )
                    return
                }

                "2682794" -> {
                    stats["id"] = "0"
                    startActivity(
                        Intent(
                            this@ConversationListActivity,
                            WishingWellAwardActivity::class.java
                        ).putExtras(
                            bundleOf(
                                "conversation_uid" to senderId.toLong(),
                                "chat_open_from_unity" to true,
                                "fromPage" to pageName
                            )
                        )
                    )
                    return
                }

                "938" -> {
                    stats["id"] = "0"
                    startActivity(
                        Intent(
                            this@ConversationListActivity,
                            AnonymousFriendActivity::class.java
                        ).putExtras(
                            bundleOf(
                                "conversation_uid" to senderId.toLong(),
                                "chat_open_from_unity" to true,
                                "fromPage" to pageName
                            )
                        )
                    )
                    return
                }

                "5874317" -> {
                    // Unlike the other dedicated screens, this one also receives userSimpleInfo
                    // under INTENT_FLAG_OBJ, sets chat_open_from_unity to false and leaves
                    // stats["id"] unchanged.
                    startActivity(
                        Intent(this@ConversationListActivity, SystemNoticeActivity::class.java)
                            .putExtras(
                                bundleOf(
                                    "conversation_uid" to senderId.toLong(),
                                    "INTENT_FLAG_OBJ" to data.userSimpleInfo,
                                    "chat_open_from_unity" to false,
                                    "fromPage" to pageName
                                )
                            )
                    )
                    return
                }
            }

            // PRIVATE maps to 0, and every other conversation type, GROUP included, maps to 1.
            val type =
                if (data.conversation.conversationType == Conversation.ConversationType.PRIVATE) {
                    0
                } else {
                    1
                }
            // For groups the title comes from chatGroupBean and is null when that bean is absent;
            // all other types use the sender's name.
            val name = if (data.conversation.conversationType == Conversation.ConversationType.GROUP) {
                data.chatGroupBean?.name
            } else {
                data.conversation.senderUserName
            }
            // Only this route sets chat_open_from_conversation_page, which lets ChatActivity tell
            // it was opened from this list.
            startActivity(
                Intent(this@ConversationListActivity, ChatActivity::class.java)
                    .putExtras(
                        bundleOf(
                            "conversation_uid" to senderId.toLong(),
                            "conversation_name" to name,
                            "conversation_type" to type,
                            "chat_open_from_unity" to true,
                            "chat_open_from_conversation_page" to true,
                            "fromPage" to pageName
                        )
                    )
            )
        }
    }

    /**
     * The subscription is created at construction time and handed to addDisposable; errors go to
     * onSubscribeError, which does nothing with them.
     */
    init {
        addDisposable(EventBus.toObservable(KeyboardHeightEvent::class.java)
            .subscribe({ onBottomMarginEvent(it) }, { onSubscribeError(it) }))
    }

    /**
     * The click stats key on senderUserId, not on targetId as the routing does. For example, a
     * private row from sender "42" with targetId "42" and a visible badge yields id=42, type=1,
     * newMessage=1. Sender "850276" yields id=0, type=5.
     */
    private fun trackConversationClick(it: ConversationBean, view: View): MutableMap<String, String> {
        val props = mutableMapOf<String, String>()
        val statsID = if (it.conversation.senderUserId == "1" || (it.conversation.senderUserId == "850276")) {
            "0"
        } else {
            it.conversation.targetId
        }
        val conversationType = when (it.conversation.senderUserId) {
            "1" -> {
                "3"
            }

            "850276" -> {
                "5"
            }

            else -> {
                if (it.conversation.conversationType == Conversation.ConversationType.PRIVATE) {
                    "1"
                } else {
                    "2"
                }
            }
        }
        // The check reads the badge inside the clicked row; if the row has no unreadCount view,
        // findViewById gives null and newMessage is "0".
        val showNewMessage = view.findViewById<TextView>(R.id.unreadCount)?.visibility == View.VISIBLE
        props["id"] = statsID
        props["type"] = conversationType
        props["newMessage"] = if (showNewMessage) "1" else "0"
        EventTracker.trackClick(pageName, "messageListClick", props)
        return props
    }

    /**
     * value reports the banner's visibility at call time ("1" shown, "2" hidden), and type is the
     * caller's action: "1" close, "2" open settings, "3" stop.
     */
    private fun trackNotificationPopup(value: String) {
        EventTracker.trackEvent(
            pageName,
            "notificationPop-up",
            mutableMapOf(
                "value" to if (binding.includeTips.notificationTipsRoot.visibility == View.VISIBLE) "1" else "2",
                "type" to value
            )
        )
    }

    /**
     * The banner shows only when notifications are disabled and the stored close date differs from
     * today's formatted date. Closing it therefore hides it until the formatted date changes.
     */
    private fun refreshNotificationTips() {
        val notificationState =
            NotificationUtils.isNotificationEnabled(this)
        val today =
            DateUtils.formatDate(System.currentTimeMillis())
        timber.log.Timber.tag("tansy")
            .i("ConversationListActivity isNotificationEnabled = $notificationState, homeFriendMessageNotifyTipsCloseDate = ${AppPreferences.homeFriendMessageNotifyTipsCloseDate}, today = $today")
        if (!notificationState && today != AppPreferences.homeFriendMessageNotifyTipsCloseDate) {
            binding.includeTips.notificationTipsRoot.visibility = View.VISIBLE
            // The text's click listener is attached only here, so tapping the text opens settings
            // only after the banner has been shown once.
            binding.includeTips.notificationTipsClose.setOnClickListener(this)
            binding.includeTips.notificationTipsText.setOnClickListener(this)
        } else {
            binding.includeTips.notificationTipsRoot.visibility = View.GONE
        }

        // The date is stored before the event is sent, so the authority report goes out at most
        // once per formatted day, whichever screen instance runs first.
        if (today != AppPreferences.notificationAuthorityReportDate) {
            AppPreferences.notificationAuthorityReportDate = today
            EventTracker.trackEvent(
                pageName, "notificationAuthority",
                mutableMapOf("value" to HomeFriendsMessagePagerFragment.toNotificationValue(notificationState))
            )
        }
    }

    /**
     * The cast requires rootView to sit inside a FrameLayout. The margin equals the keyboard
     * height, and requestLayout applies it.
     */
    private fun onBottomMarginEvent(event: KeyboardHeightEvent) {
        (binding.rootView.layoutParams as FrameLayout.LayoutParams).bottomMargin = event.height
        binding.rootView.requestLayout()
    }

    private fun onSubscribeError(it: Throwable) {
    }

    /**
     * pageName labels every tracking event here and is passed as fromPage to every screen opened
     * from this list.
     */
    override fun initPageNameAndReferPageName() {
        pageName = "chatRoomConversationPage"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // refreshNotificationTips hides the banner before the event is sent, so a close is
            // always reported with value "2".
            R.id.notification_tips_close -> {
                AppPreferences.homeFriendMessageNotifyTipsCloseDate =
                    DateUtils.formatDate(System.currentTimeMillis())
                refreshNotificationTips()
                trackNotificationPopup("1")
            }

            R.id.toolbarBack -> {
                onBackPressed()
            }

            R.id.notification_tips_text -> {
                trackNotificationPopup("2")
                NotificationUtils.openNotificationSettings(
                    this
                )
            }
        }
    }

    /**
     * Window features must be requested before any content is set, so this call precedes
     * super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)


        // The toolbar is pushed below the status bar. The margin is set before the first layout
        // pass, so no requestLayout is needed.
        val params = binding.toolbar.layoutParams as LinearLayout.LayoutParams
        params.topMargin = ScreenUtils.getStatusBarHeight()
        initUI()
        // The spinner stays on until the first list emission reaches onConversationListChanged.
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun onResume() {
        super.onResume()
        // On API 23 and later, clearing the light-status-bar flag makes the status bar icons
        // light. Older versions instead get a transparent, translucent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        // Every resume re-runs exposure tracking and recomputes the banner, so returning from
        // settings with notifications enabled hides it. The list is reloaded each time as well.
        ExposureTracker.track(this, binding.rootView)
        refreshNotificationTips()
        chatViewModel.getConversationList()
    }

    override fun onStop() {
        super.onStop()
        // Each time the screen stops, the banner's current visibility is reported with type "3".
        trackNotificationPopup("3")
    }

    /**
     * The adapter is assigned in initUI before the LiveData observers are registered, and
     * onConversationListChanged relies on it being set.
     */
    private lateinit var adapter: ConversationListAdapter

    private fun initUI() {
        binding.toolbarBack.setOnClickListener(this)
        binding.includeTips.notificationTipsClose.setOnClickListener(this)
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addBottomSpacing(
            resources.getDimensionPixelSize(R.dimen.home_party_fragment_card_space),
            resources.getDimensionPixelSize(R.dimen.home_party_fragment_card_space)
        )
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This fires when scrolling settles and the list cannot move further down
                // (direction 1). Each such stop at the bottom requests another page; there is no
                // guard here.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(
                        1
                    )
                ) {
                    //滑到最底部
                    lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO + RequestParams(0, "", false)) {
                        chatViewModel.loadMoreConversation()
                    }
                }
            }
        })
        adapter = ConversationListAdapter(itemClickListener)
        binding.recyclerView.adapter = adapter
        // The observers are bound to this activity's lifecycle, so emissions arrive only while it
        // is at least started.
        chatViewModel.conversationListLiveData.observe(this) {
            onConversationListChanged(it)
        }
        chatViewModel.changePosition.observe(this) {
            onChangePosition(it)
        }
        binding.swipeRefreshLayout.setOnRefreshListener { onRefresh() }
    }

    /**
     * The spinner is stopped for every emission. A null or empty list swaps in the empty view but
     * does not clear the adapter, so its previous rows remain behind the hidden refresh layout.
     */
    private fun onConversationListChanged(it: List<ConversationBean>?) {
        binding.swipeRefreshLayout.isRefreshing = false
        if (it.isNullOrEmpty()) {
            binding.includeEmtpty.conversationEmptyRoot.visibility = View.VISIBLE
            binding.swipeRefreshLayout.visibility = View.GONE
        } else {
            binding.includeEmtpty.conversationEmptyRoot.visibility = View.GONE
            binding.swipeRefreshLayout.visibility = View.VISIBLE
            adapter.submitList(it)
        }
    }

    /**
     * firstItem is the first fully visible row. For example, with firstItem 3 and a change at 5,
     * the list scrolls to 2. A change at 1 is above the view and leaves it alone. A change at -1
     * always scrolls to firstItem - 1.
     */
    private fun onChangePosition(it: Int) {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val firstItem = layoutManager.findFirstCompletelyVisibleItemPosition()
        // Already showing the top item and the change is at position 0: leave the list where it is
        if (!(firstItem == 0 && it == 0) && it >= firstItem) {
            binding.recyclerView.scrollToPosition(firstItem - 1)
        } else if (it == -1) {
            binding.recyclerView.scrollToPosition(firstItem - 1)
        }
    }

    /**
     * The spinner is set explicitly, and the next list emission clears it through
     * onConversationListChanged.
     */
    private fun onRefresh() {
        binding.swipeRefreshLayout.isRefreshing = true
        chatViewModel.getConversationList()
    }
}
