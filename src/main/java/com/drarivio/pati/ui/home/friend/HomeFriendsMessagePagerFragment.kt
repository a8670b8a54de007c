/*
 * Shows the conversation list in the home friends message tab, with pull-to-refresh, paging near
 * the end of the list, and a dismissible banner asking the user to enable notifications. lazyInit
 * builds the RecyclerView and wires observers, and lazyLoad requests the list; each list LiveData
 * emission then drives the adapter, the empty view and the refresh spinner. Clicking a row records
 * an analytics click, remembers the conversation's target id and type, and opens a screen chosen
 * by target id; later resumes re-fetch that remembered conversation. checkNotificationTips
 * recomputes the banner and a once-per-date permission report, while several paths emit a
 * "notificationPop-up" event whose value reflects banner visibility at that moment.
 */
package com.drarivio.pati.ui.home.friend

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseLazyFragment
import com.drarivio.pati.databinding.HomeFriendsFragmentPagerMessageLayoutBinding
import com.drarivio.pati.extensions.addBottomSpacing
import com.drarivio.pati.extensions.disableAnimations
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ConversationBean
import com.drarivio.pati.ui.chat.ChatActivity
import com.drarivio.pati.ui.chat.ConversationListAdapter
import com.drarivio.pati.ui.chat.notice.AnonymousFriendActivity
import com.drarivio.pati.ui.chat.notice.LiveStartListActivity
import com.drarivio.pati.ui.chat.notice.SystemNoticeActivity
import com.drarivio.pati.ui.chat.notice.WishingWellAwardActivity
import com.drarivio.pati.utils.CustomLinearLayoutManager
import com.drarivio.pati.viewmodel.HomeViewModel
import com.bumptech.glide.Glide
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.drarivio.pati.event.EventBus
import lib.common.core.bus.NotificationPermissionEvent
import com.drarivio.pati.coroutine.RequestParams
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.common.EventTracker
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.util.DateUtils
import lib.common.core.util.NotificationUtils
import timber.log.Timber

class HomeFriendsMessagePagerFragment : BaseLazyFragment<HomeFriendsFragmentPagerMessageLayoutBinding>(),
    View.OnClickListener {

    /**
     * The TYPE constants are the "type" values sent by trackNotificationPopup: TYPE_ONE when the
     * banner is closed, TYPE_TWO when settings are opened or permission is granted, TYPE_THREE on
     * denial, leaving the tab, or onStop.
     */
    companion object {
        private const val TAG = "HomeFriendsMessagePagerFragment"
        const val TYPE_ONE = "1"
        const val TYPE_TWO = "2"
        const val TYPE_THREE = "3"
        /**
         * Gives the "value" of the daily "notificationAuthority" event: "1" when notifications are
         * enabled, "2" otherwise.
         */
        fun toNotificationValue(isNotificationEnabled: Boolean): String {
            return if (isNotificationEnabled) "1" else "2"
        }
    }

    /**
     * Last tab position stored by onTabPositionChanged, starting at 0.
     */
    private var tabPosition = 0

    /**
     * Obtained with activityViewModels, so tab position and message-tab state come from the
     * instance scoped to the host activity.
     */
    private val viewModel: HomeViewModel by activityViewModels()

    //region 应用切换到前台的情况
    private var currentTargetId: String? = null
    /**
     * Together with currentTargetId, identifies the conversation last opened from the list; both
     * are set on row click and reset in onDestroyView, and while the id is non-null lazyLoad and
     * onLazyResume re-fetch that conversation.
     */
    private var conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE

    //endregion 应用切换到前台的情况

    private lateinit var recycleLayoutManager: CustomLinearLayoutManager

    /**
     * Subscribed at construction rather than in lazyInit, so permission events are handled
     * independently of the view setup; errors go to ignoreError, which has an empty body.
     */
    init {
        addDisposable(
            EventBus.toObservable(NotificationPermissionEvent::class.java)
                .subscribe({ onNotificationPermissionChanged(it) }, { ignoreError(it) })
        )
    }

    /**
     * A granted permission is reported as TYPE_TWO and anything else as TYPE_THREE, each with the
     * current banner visibility as value.
     */
    private fun onNotificationPermissionChanged(event: NotificationPermissionEvent) {
        if (event.isGranted()) {
            trackNotificationPopup(TYPE_TWO)
        } else {
            trackNotificationPopup(TYPE_THREE)
        }
    }

    private fun ignoreError(e: Throwable) {
    }

    /**
     * Runs on every onScrolled callback; the canLoadMore gate below lets only one check run at a
     * time.
     */
    private fun loadMoreOnScroll() {
        checkLoadMoreEnable()
    }

    /** 是否允许加载更多（防止重复调用） */
    private var canLoadMore = true // 初始为 true，表示可以加载更多

    /** 检查是否允许加载更多 */
    private fun checkLoadMoreEnable() {
        // The flag is cleared before launching and restored at the end of loadMoreConversations,
        // so scroll callbacks arriving in between are dropped.
        if (canLoadMore) {
            canLoadMore = false
            loadMoreConversations()
        }
    }

    private fun loadMoreConversations() {
        // Launched on the main dispatcher because it reads the layout manager and the
        // SwipeRefreshLayout state.
        lifecycleScope.launch(Dispatchers.Main + RequestParams(0, "", false)) {
            val manager = recycleLayoutManager
            try {
                // 获取最后一个可见的item
                val lastCompletelyVisibleItem = manager.findLastVisibleItemPosition()
                // 所有数量
                val itemCount = manager.itemCount
                // 还剩下多少个item
                val leftItemCount: Int = itemCount - 1 - lastCompletelyVisibleItem
                // 剩余item不超过阈值并且没有在下拉刷新的情况下才会调用加载更多
                if (leftItemCount <= 6 && !binding.swipeRefreshLayout.isRefreshing) {
                    // Worked example: with 20 items and last visible index 14, leftItemCount is 20
                    // - 1 - 14 = 5, which is at most 6, so more conversations load; at index 12 it
                    // is 7 and nothing happens. No loading happens during a pull-to-refresh.
                    chatViewModel?.loadMoreConversation()
                }
            } catch (e: Exception) {
                // Exceptions are only printed, and execution continues to the reset below.
                e.printStackTrace()
            }
            // Reached whether or not the check threw, which reopens the gate for the next scroll.
            canLoadMore = true // 加载完成后将 canLoadMore 重新设置为 true
        }
    }

    /**
     * pageName is the page argument of every EventTracker call here and the "fromPage" extra
     * passed to opened screens.
     */
    override fun trackPageView() {
        pageName = "homeMessagePage"
    }

    /**
     * Must run before anything touches adapter or recycleLayoutManager, both lateinit; lazyInit
     * calls it first.
     */
    private fun initViews() {
        binding.emptyInclude.onClick = this

        //region 添加RecycleView

        recycleLayoutManager = CustomLinearLayoutManager(requireContext())

        // Kept in a field so refreshConversations can disable scrolling and
        // onConversationListChanged can enable it again.
        binding.recycleView?.layoutManager = recycleLayoutManager

        binding.recycleView?.disableAnimations()

        // 添加适配器
        adapter = ConversationListAdapter(itemClickListener)
        // itemClickListener is a property initialized at construction, so it already exists when
        // the adapter is built here.
        binding.recycleView?.adapter = adapter

        // 添加间距
        binding.recycleView?.setHasFixedSize(true)
        binding.recycleView?.addBottomSpacing(
            resources.getDimensionPixelSize(R.dimen.dp_9),
            resources.getDimensionPixelSize(R.dimen.home_main_margin_bottom)
        )
        //endregion

        //region 根据列表静止/滑动状态设置加载图片逻辑，以免快速滑动时占用大部分内存
        binding.recycleView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Glide requests are paused while dragging or flinging and resumed only when the
                // list is idle.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> Glide.with(recyclerView).resumeRequests()
                    RecyclerView.SCROLL_STATE_DRAGGING -> Glide.with(recyclerView).pauseRequests()  // 拖动时不加载
                    else -> Glide.with(recyclerView).pauseRequests()  // 惯性滚动时不加载
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                loadMoreOnScroll()
                // Pull-to-refresh is enabled only when the first child's top is at or below the
                // list top, or when there are no children; a first child at top -40 disables it.
                val topRowVerticalPosition =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                binding.swipeRefreshLayout?.isEnabled = topRowVerticalPosition >= 0
            }
        })
        //endregion


        //region 下拉刷新
        chatViewModel.conversationListLiveData.observe(viewLifecycleOwner, Observer {
            // Bound to viewLifecycleOwner, so these observers stop with the view.
            onConversationListChanged(it)
        })

        chatViewModel.changePosition.observe(viewLifecycleOwner, Observer {
            scrollToChangedPosition(it)
        })

        // The spinner and the scroll lock set by refreshConversations are both released by the
        // next list emission.
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshConversations()
        }
        //endregion
    }


    /**
     * Assigned in initViews.
     */
    private lateinit var adapter: ConversationListAdapter

    /**
     * 监听会话列表的变化
     */
    private fun onConversationListChanged(list: List<ConversationBean>?) {
        // Every emission ends the spinner, whether it came from pull-to-refresh, a network retry
        // or paging.
        binding.swipeRefreshLayout.isRefreshing = false
        // A null or empty list shows the empty view, hides the list and passes 1 to setMessageTab
        // on the shared model.
        if (list.isNullOrEmpty()) {
            binding.emptyInclude.conversationEmptyRoot.visibility = View.VISIBLE
            binding.swipeRefreshLayout.visibility = View.GONE
            viewModel.setMessageTab(1)
        } else {
            binding.emptyInclude.conversationEmptyRoot.visibility = View.GONE
            binding.swipeRefreshLayout.visibility = View.VISIBLE
            // 记录更新前最后一个 item 的位置，稍后刷新该项
            var lockMessageIndex = 0
            // lockMessageIndex is the adapter's last index before the new list is applied: 10
            // items give 9, and an empty adapter leaves 0.
            if (this.adapter.itemCount > 0) {
                lockMessageIndex = this.adapter.itemCount - 1
            }
            adapter.submitList(list)
            // The row at that old last position is rebound 50 ms after submitList via a post on
            // the RecyclerView.
            binding.recycleView?.postDelayed({ notifyItemChangedAt(lockMessageIndex) }, 50)
        }
        // Re-enables the scrolling that refreshConversations turned off, for both empty and
        // non-empty results.
        recycleLayoutManager.setScrollEnabled(true)
    }

    /**
     * 单个项目的刷新
     */
    private fun notifyItemChangedAt(i: Int) {
        this.adapter.notifyItemChanged(i)
    }

    /**
     * 会话位置变化时，将列表滚动到第一个完全可见项的上一项
     */
    private fun scrollToChangedPosition(it: Int?) {
        // 检查当前第一个完全可见项目的位置
        val layoutManager = binding.recycleView?.layoutManager as LinearLayoutManager
        // Worked example: with topPosition 5, a change at 7 or at -1 scrolls to 4, a change at 3
        // is ignored; with topPosition 0 and change 0 the method returns early.
        // LinearLayoutManager returns -1 when no item is fully visible, and then any change at or
        // above -1 scrolls to 0.
        val topPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

        Timber.tag("topPosition").i("topPosition  ：$topPosition   changePosition：$it ")
        // 如果 topPosition 为 0 且 changePosition 也为 0，忽略
        if (topPosition == 0 && it != null && it == 0) return
        // 当发生改变的位置不在第一个可见项之上或为 -1 时就滚动，否则就忽略
        if ((it != null && it >= topPosition) || it == -1) {
            binding.recycleView?.scrollToPosition(if (topPosition - 1 >= 0) topPosition - 1 else 0)
        }
    }

    private fun refreshConversations() {
        // Shows the spinner and locks scrolling until the reply reaches onConversationListChanged.
        binding.swipeRefreshLayout.isRefreshing = true
        chatViewModel.getConversationList()
        recycleLayoutManager.setScrollEnabled(false)
    }

    private fun onTabPositionChanged(it: Int) {
        // Both this and onHomeTabChanged observe mHomeTabPosition, so every value runs both
        // handlers. When the stored position is 3, only a TYPE_THREE event is sent and the
        // position is not updated; otherwise the new position is stored and the banner rechecked.
        if (tabPosition == 3) {
            trackNotificationPopup(TYPE_THREE)
        } else {
            tabPosition = it
            checkNotificationTips()
        }
    }

    //region 主Tab页面切换
    private fun onHomeTabChanged(it: Int?) {
        // Null or any value other than 0 counts as leaving the tab: a TYPE_THREE event is sent and
        // the banner is not rechecked.
        if (null == it || it != 0) {
            trackNotificationPopup(TYPE_THREE)
            return
        }
        checkNotificationTips()
    }
    //endregion

    override fun lazyInit() {
        Timber.tag("lazy").i("HomeFriendsMessagePagerFragment：lazyInit")
        // The tab observers below use the fragment itself as lifecycle owner, while the network
        // observer uses viewLifecycleOwner.
        initViews()

        /* 处理通知提示 ui 的显示逻辑 */
        viewModel.mHomeTabPosition.observe(this) {
            onTabPositionChanged(it)
        }

        viewModel.mHomeTabPosition.observe(this) {
            onHomeTabChanged(it)
        }
        // 主页面下，网络检测
        chatViewModel.networkNotAvailable.observe(viewLifecycleOwner) {
            onNetworkStateChanged(it)
        }
        // The spinner stays on until the first list emission from lazyLoad's request clears it.
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun lazyLoad() {
        Timber.tag("lazy").i("HomeFriendsMessagePagerFragment：loadData")
        // Always requests the full list, then, if a conversation was opened earlier, fetches that
        // one as well.
        chatViewModel.getConversationList()
        currentTargetId?.let {
            lifecycleScope.launch(Dispatchers.Main + RequestParams(0, "", false)) {
                chatViewModel.getConversationByTargetId(it, conversationType)
            }
        }
    }

    //region 主页面下，网络检测
    private fun onNetworkStateChanged(flag: Boolean) {
        // The retry action passed to the dialog requests the full list again.
        showNetWorkErrorDialog(flag) {
            chatViewModel.getConversationList()
        }
    }
    //endregion


    override fun onLazyResume() {
        // Re-fetches the remembered conversation and rechecks the banner, so its state follows any
        // change made while the fragment was paused.
        currentTargetId?.let {
            lifecycleScope.launch(Dispatchers.Main + RequestParams(0, "", false)) {
                chatViewModel.getConversationByTargetId(it, conversationType)
            }
        }
        checkNotificationTips()
    }

    //region 主Tab页面切换
    override fun onBackPressed() {
        // Back handling is delegated to the parent, which must be a HomeFriendsFragment when
        // present, or the cast throws.
        parentFragment?.run {
            (this as HomeFriendsFragment).onBackPressed()
        }
    }
    //endregion

    override fun onClick(v: View?) {
        // The two banner listeners are attached in checkNotificationTips; the empty view also
        // routes here but takes no action.
        when (v?.id) {
            R.id.notification_tips_text -> {
                // Tracked before leaving for settings, while the banner is still visible, so the
                // value sent is "1".
                trackNotificationPopup(TYPE_TWO)
                NotificationUtils.openNotificationSettings(requireContext())
            }
            R.id.notification_tips_close -> {
                //点击【关闭】
                AppPreferences.homeFriendMessageNotifyTipsCloseDate = DateUtils.formatDate(System.currentTimeMillis())
                checkNotificationTips()
                trackNotificationPopup(TYPE_ONE)
            }
            R.id.empty_include -> {}
        }
    }

    private val itemClickListener: ItemClickListener<ConversationBean> =
        object : ItemClickListener<ConversationBean> {
            // The click analytics are sent by createConversationParams before any routing happens.
            override fun onItemClick(view: View, position: Int, data: ConversationBean) {
                val eParam = createConversationParams(data, view)
                val conversation = data.conversation
                // Remembered before navigating so that lazyLoad and onLazyResume re-fetch this
                // conversation afterwards.
                currentTargetId = conversation.targetId
                conversationType = conversation.conversationType
                // Four fixed target ids open dedicated activities and every other id opens
                // ChatActivity; each branch converts targetId with toLong, so a non-numeric id
                // throws NumberFormatException.
                when (data.conversation.targetId) {
                    "5874317" -> {
                        //系统通知
                        startActivity(Intent(context, SystemNoticeActivity::class.java).putExtras(
                            bundleOf(
                                "conversation_uid" to data.conversation.targetId.toLong(),
                                "INTENT_FLAG_OBJ" to data.userSimpleInfo,
                                "chat_open_from_unity" to false,
                                "fromPage" to pageName
                            )
                        ))
                    }
                    "938" -> {
                        //匿名好友
                        eParam["id"] = "0"
                        startActivity(Intent(context, AnonymousFriendActivity::class.java).putExtras(
                            bundleOf(
                                "conversation_uid" to data.conversation.targetId.toLong(),
                                "chat_open_from_unity" to false,
                                "fromPage" to pageName
                            )
                        ))

                        EventTracker.trackClick(
                            pageName, "impressionMessageClick", mapOf(
                                "userId" to UserManager.getUserId().toString()
                            )
                        )
                    }
                    "1" -> {
                        //开播列表
                        eParam["id"] = "0"
                        startActivity(Intent(context, LiveStartListActivity::class.java).putExtras(
                            bundleOf(
                                "conversation_uid" to data.conversation.targetId.toLong(),
                                "chat_open_from_unity" to false,
                                "fromPage" to pageName
                            )
                        ))
                    }

                    "2682794" -> {
                        //许愿池
                        eParam["id"] = "0"
                        startActivity(Intent(context, WishingWellAwardActivity::class.java).putExtras(
                            bundleOf(
                                "conversation_uid" to data.conversation.targetId.toLong(),
                                "chat_open_from_unity" to false,
                                "fromPage" to pageName
                            )
                        ))

                        mapOf(
                            "userId" to UserManager.getUserId().toString()
                        )
                    }
                    else -> {
                        // Type is 0 for PRIVATE and 1 for any other type; the name comes from
                        // chatGroupBean for GROUP, which can be null, and from senderUserName
                        // otherwise.
                        val type = if (conversation.conversationType == Conversation.ConversationType.PRIVATE) 0 else 1
                        val name =
                            if (conversation.conversationType == Conversation.ConversationType.GROUP) data.chatGroupBean?.name else conversation.senderUserName
                        startActivity(Intent(context, ChatActivity::class.java).putExtras(
                            bundleOf(
                                "conversation_uid" to data.conversation.targetId.toLong(),
                                "conversation_name" to name,
                                "conversation_type" to type,
                                "chat_open_from_unity" to false,
                                "chat_open_from_conversation_page" to false,
                                "fromPage" to pageName
                            )
                        ))
                    }
                }
            }
        }

    /** 会话列表item点击事件埋点*/
    private fun createConversationParams(it: ConversationBean, v: View): MutableMap<String, String> {
        val eParam = mutableMapOf<String, String>()
        // Senders "1" and "850276" are reported with id "0"; all others use the conversation's
        // targetId.
        val statsID = when (it.conversation.senderUserId == "1" || it.conversation.senderUserId == "850276") {
            true -> "0"
            false -> it.conversation.targetId
        }

        // Sender "1" maps to "3", sender "850276" to "5", and other conversations to "1" if
        // PRIVATE or "2" otherwise.
        val type = when (it.conversation.senderUserId) {
            "1" -> "3"
            "850276" -> "5"
            else -> {
                when (it.conversation.conversationType == Conversation.ConversationType.PRIVATE) {
                    true -> "1"
                    false -> "2"
                }
            }
        }

        // Reads the unread badge in the clicked row view; a missing or non-visible badge yields
        // "0".
        val newMessage = when ((v.findViewById<TextView>(R.id.unreadCount)?.visibility == View.VISIBLE)) {
            true -> "1"
            false -> "0"
        }
        eParam["id"] = statsID
        eParam["type"] = type
        eParam["newMessage"] = newMessage
        // The event is sent here; the map is also returned to the caller.
        EventTracker.trackClick(pageName, "messageListClick", eParam)
        return eParam
    }

    private fun trackNotificationPopup(type: String) {
        // "1" means the banner was visible when the event fired, "2" that it was hidden.
        val visible = when (binding.notificationInclude.notificationTipsRoot.visibility == View.VISIBLE) {
            true -> "1"
            false -> "2"
        }
        val eParam = mutableMapOf<String, String>()
        eParam["value"] = visible
        eParam["type"] = type
        EventTracker.trackEvent(pageName, "notificationPop-up", eParam)
    }

    private fun checkNotificationTips() {
        val isNotificationEnabled = NotificationUtils.isNotificationEnabled(requireContext())
        val today = DateUtils.formatDate(System.currentTimeMillis())
        Timber.tag("orlen").i("HomeFriendsMessagePagerFragment isNotificationEnabled = $isNotificationEnabled" +
                ", homeFriendMessageNotifyTipsCloseDate = ${AppPreferences.homeFriendMessageNotifyTipsCloseDate}, today = $today"
        )
        // The tip is hidden when notifications are enabled or it was closed today. It shows again
        // on a later day, once formatDate returns a different string than the stored close date.
        if (isNotificationEnabled || today == AppPreferences.homeFriendMessageNotifyTipsCloseDate) {
            binding.notificationInclude.notificationTipsRoot.visibility = View.GONE
        } else {
            binding.notificationInclude.notificationTipsRoot.visibility = View.VISIBLE
            // Listeners are attached only when the banner is shown.
            binding.notificationInclude.notificationTipsText.setOnClickListener(this)
            binding.notificationInclude.notificationTipsClose.setOnClickListener(this)
        }

        // The permission report is sent at most once per distinct formatted date, and the date is
        // stored before sending.
        if (today != AppPreferences.notificationAuthorityReportDate) {
            AppPreferences.notificationAuthorityReportDate = today
            val eParam = mutableMapOf<String, String>()
            eParam["value"] = toNotificationValue(isNotificationEnabled)
            EventTracker.trackEvent(pageName, "notificationAuthority", eParam)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the remembered conversation so a new view does not re-fetch a stale one.
        currentTargetId = null
        conversationType = Conversation.ConversationType.PRIVATE
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Every stop emits a TYPE_THREE event with the banner visibility at that moment.
        trackNotificationPopup(TYPE_THREE)
    }

}
