/*
 * Shows a conversation's system notices as a list, lets the user open a gift dialog from a notice,
 * and logs exposure events for notices once scrolling settles. Subscriptions to keyboard-height
 * and adapter-refresh events are made at construction time. onCreate then reads the conversation
 * id, user info and launch flag from the intent before initViews wires up the list, the adapter
 * and the observers. Each emission of the message list LiveData refills the adapter and clears the
 * unread state. The getMessageList call at the end of initViews starts the load.
 */
package com.drarivio.pati.ui.chat.notice

import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R
import com.drarivio.pati.databinding.ActivitySystemNoticeBinding
import com.drarivio.pati.extensions.addBottomSpacing
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.GiveHome
import com.drarivio.pati.model.UserSimpleInfo
import com.drarivio.pati.ui.chat.notice.adapter.SystemNoticeAdapter
import com.drarivio.pati.ui.home.pop.GiveHomePop
import com.drarivio.pati.viewmodel.MsgSort
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.util.ToastUtils
import app.common.core.util.cache.ExposureCache
import com.drarivio.pati.event.AdapterRefreshEvent
import com.drarivio.pati.event.EventBus
import app.common.core.event.KeyboardHeightEvent
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.coroutine.RequestParams
import com.drarivio.pati.common.EventTracker
import com.drarivio.pati.common.view.ExposureTracker
import io.rong.imlib.model.Message
import io.rong.message.RichContentMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import logging.core.Logger

@AndroidEntryPoint
class SystemNoticeActivity : Hilt_SystemNoticeActivity<ActivitySystemNoticeBinding>(),
    View.OnClickListener {

    private var userInfo: UserSimpleInfo? = null
    /**
     * Stays -1 when the intent lacks the extra; it is passed as the string "-1" to both the load
     * call and the unread-clearing call.
     */
    private var conversationUid: Long = -1

    private lateinit var adapter: SystemNoticeAdapter

    @Inject
    lateinit var exposureCache: ExposureCache

    /**
     * Used only as a flag forwarded to clearMessagesUnreadStatus.
     */
    private var openFromUnity = false

    /**
     * Both subscriptions are handed to addDisposable; their error handlers do nothing, so event
     * errors are swallowed.
     */
    init {
        addDisposable(
            EventBus.toObservable(KeyboardHeightEvent::class.java).subscribe(
                { t -> applyKeyboardMargin(t) },
                { e -> onKeyboardEventError(e) }
            )
        )

        addDisposable(
            EventBus.toObservable(AdapterRefreshEvent::class.java).subscribe(
                { e -> onListRefresh(e) },
                { e -> onRefreshEventError(e) }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature has to be requested before content is added, which is why this runs
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        (binding.toolbar.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            ScreenUtils.getStatusBarHeight()
        conversationUid = intent.getLongExtra("conversation_uid", -1)
        userInfo = intent.getSerializableExtra("INTENT_FLAG_OBJ") as UserSimpleInfo?
        openFromUnity = intent.getBooleanExtra("chat_open_from_unity", false)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        ExposureTracker.track(this, binding.rootView)
    }

    private fun initViews() {
        binding.toolbarBack.setOnClickListener(this)
        binding.title.text = userInfo?.name
        binding.rv.apply {
            layoutManager = LinearLayoutManager(this@SystemNoticeActivity)

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Exposures are checked only when scrolling comes to rest, not on every
                    // scrolled frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        reportVisibleExposures()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
            addBottomSpacing(
                resources.getDimensionPixelSize(R.dimen.home_party_fragment_card_space),
                resources.getDimensionPixelSize(R.dimen.home_party_fragment_card_space)
            )
        }

        // A click only opens GiveHomePop when GiveHome.transferToGiveHome returns non-null. The
        // callback passed to the pop calls receive(data), and for RichContentMessage content it
        // also logs the click with the title and the home's key.
        adapter = SystemNoticeAdapter(userInfo, object : ItemClickListener<Message> {
            override fun onItemClick(v: View, data: Message) {
                super.onItemClick(v, data)
                val home = GiveHome.transferToGiveHome(data)
                home?.also {
                    GiveHomePop(lifecycle, binding.root, it) {
                        systemNoticeViewModel.receive(data)
                        val content = data.content
                        if (content is RichContentMessage) {
                            EventTracker.trackClick(
                                pageName,
                                "getGiftClick",
                                mapOf(
                                    "text" to content.title,
                                    "key" to it.key
                                )
                            )
                        }
                    }.show()
                }
            }
        })

        binding.rv.adapter = adapter
        // Every emission replaces the adapter list and clears the unread status again, so later
        // refreshes re-clear it too.
        chatViewModel.messageListLiveData.observe(this, {
            adapter.submitList(it)
            chatViewModel.clearMessagesUnreadStatus(
                conversationUid.toString(),
                openFromUnity = openFromUnity
            )
        })
        // Any emission redraws the whole list, whatever value it carries.
        systemNoticeViewModel.any.observe(this,
            { adapter.notifyDataSetChanged() })
        systemNoticeViewModel.exception.observe(this, { showNetworkError(it) })
        // Messages are requested in MsgSort.ASC order, so adapter position 0 is the first message
        // in that order.
        chatViewModel.getMessageList(conversationUid.toString(), sort = MsgSort.ASC)
    }

    private fun showNetworkError(e: Exception) {
        ToastUtils.show(R.string.network_error)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.toolbarBack -> finish()
        }
    }

    override fun initPageNameAndReferPageName() {
        pageName = "systemNoticePage"
    }

    /**
     * 曝光
     */
    private fun reportVisibleExposures() {
        // Nothing is reported while the adapter has no current list.
        val data = adapter.getCurrentItems() ?: return
        val firstVisiblePosition =
            (binding.rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastVisiblePosition =
            (binding.rv.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // On an empty list both positions are -1, which passes this check. The loop then hits i ==
        // -1 on its first pass and breaks.
        if (firstVisiblePosition > lastVisiblePosition) return
        // data[i] can throw if the list changed after the visible positions were read; the
        // exception is logged instead of crashing.
        try {
            val now = System.currentTimeMillis()
            for (i in firstVisiblePosition..lastVisiblePosition) {
                if (i == -1) break
                val item =
                    data[i].content as? RichContentMessage ?: continue
                val extra = item.extra
                // The key depends only on extra, so notices sharing an extra are reported as one.
                val cacheKey = "SystemNotice:$extra"
                // Report each notice only once and skip ones already handled
                if (exposureCache.get(cacheKey) == null) {
                    // Notices whose extra is already in the stored read ids are neither reported
                    // nor cached, so they are checked again on every idle scroll.
                    if (!AppPreferences.readNoticeIds()
                            .contains(extra)
                    ) {
                        exposureCache.put(cacheKey, now)
                        EventTracker.trackExposure(
                            pageName,
                            "officalGiftExposure",
                            mapOf("text" to item.title)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Logger.debug("复杂情况频繁刷新:$e")
        }
    }

    /**
     * 移动到列表顶部
     */
    private fun scrollListToTop() {
        // The coroutine waits 100 ms on the main dispatcher and then scrolls to position 0.
        lifecycleScope.launch(RequestParams(0, "", false)) {
            withContext(Dispatchers.Main) {
                delay(100)
            }
            binding.rv.scrollToPosition(0)
        }
    }

    /**
     * Sets the root view's bottom margin to the event height; requestLayout makes the new margin
     * take effect.
     */
    private fun applyKeyboardMargin(event: KeyboardHeightEvent) {
        (binding.rootView?.layoutParams as FrameLayout.LayoutParams).bottomMargin =
            event.height
        binding.rootView?.requestLayout()
    }

    private fun onKeyboardEventError(e: Throwable) {
    }

    private fun onListRefresh(e: AdapterRefreshEvent) {
        // Scrolling is skipped when the adapter is empty.
        if (adapter.itemCount > 0) scrollListToTop()
    }

    private fun onRefreshEventError(e: Throwable) {
    }
}
