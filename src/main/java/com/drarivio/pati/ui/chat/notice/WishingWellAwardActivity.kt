/*
 * Shows the text messages of one conversation as a list, newest data coming from the shared
 * chatViewModel. onCreate reads the conversation uid and the Unity flag from the intent before
 * setupViews, because setupViews passes both to the view model. setupViews attaches the adapter,
 * observes the message list, filters it and clears unread status, then requests the history in
 * ascending order. Two event bus subscriptions made at construction resize the root for the
 * keyboard and scroll to the top when an adapter refresh event arrives.
 */
package com.drarivio.pati.ui.chat.notice

import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseStatsActivity
import com.drarivio.pati.databinding.ActivityWishingWellBinding
import com.drarivio.pati.extensions.addBottomSpacing
import com.drarivio.pati.ui.chat.notice.adapter.WishingWellAwardAdapter
import com.drarivio.pati.viewmodel.MsgSort
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.drarivio.pati.event.AdapterRefreshEvent
import com.drarivio.pati.event.EventBus
import app.common.core.event.KeyboardHeightEvent
import com.drarivio.pati.coroutine.RequestParams
import com.drarivio.pati.common.view.ExposureTracker
import com.drarivio.pati.common.util.ScreenUtils

class WishingWellAwardActivity : BaseStatsActivity<ActivityWishingWellBinding>(),
    View.OnClickListener {

    /**
     * Read from the chat_open_from_unity extra and passed to clearMessagesUnreadStatus on every
     * list update.
     */
    private var openFromUnity = false
    /**
     * Stays -1 when the extra is missing, which then reaches the view model as the string "-1".
     */
    private var conversationUid: Long = -1
    /**
     * Assigned in setupViews; the refresh handler reads itemCount, so it must be set before such
     * an event arrives.
     */
    private lateinit var adapter: WishingWellAwardAdapter

    init {
        // Sets the root's bottom margin to the reported keyboard height so the content sits above
        // it; the cast assumes the root's parent uses FrameLayout params, and errors are ignored.
        addDisposable(EventBus.toObservable(KeyboardHeightEvent::class.java).subscribe({
            val layoutParams: FrameLayout.LayoutParams =
                binding.rootView?.layoutParams as FrameLayout.LayoutParams
            layoutParams.bottomMargin = it.height
            binding.rootView?.requestLayout()
        }, {

        }))
        // Scrolls only when the list has at least one item.
        addDisposable(EventBus.toObservable(AdapterRefreshEvent::class.java).subscribe({
            if (adapter.itemCount > 0) {
                scrollToTopDelayed() // 延迟执行滚动操作
            }
        }, { }))
    }

    /**
     * Runs on lifecycleScope, so it is cancelled with the activity; it waits 100 ms on the main
     * dispatcher, then jumps to position 0.
     */
    private fun scrollToTopDelayed() {
        lifecycleScope.launch(RequestParams(0, "", false)) {
            withContext(Dispatchers.Main) {
                delay(100)
            }
            binding.rv.scrollToPosition(0) // 滚动到第一个item
        }
    }

    override fun initPageNameAndReferPageName() {
        pageName = ""
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.toolbarBack -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before the content view is added, so this precedes
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // After the base class sets up the binding, the toolbar's top margin is set to the status
        // bar height so it sits below the status bar.
        super.onCreate(savedInstanceState)
        (binding.toolbar.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            ScreenUtils.getStatusBarHeight()
        conversationUid = intent.getLongExtra("conversation_uid", -1)
        openFromUnity = intent.getBooleanExtra(
            "chat_open_from_unity",
            false
        )
        setupViews()

    }

    private fun setupViews() {
        binding.toolbarBack.setOnClickListener(this)
        // Vertical list; addBottomSpacing receives the same card spacing dimension for both
        // arguments.
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.addBottomSpacing(
            resources.getDimensionPixelSize(R.dimen.home_party_fragment_card_space),
            resources.getDimensionPixelSize(R.dimen.home_party_fragment_card_space)
        )
        adapter = WishingWellAwardAdapter(null)
        binding.rv.adapter = adapter
        // Each emission keeps only TextMessage items in their original order, so five messages
        // with three texts give the adapter three rows; unread status is cleared even when the
        // list is null.
        chatViewModel.messageListLiveData.observe(this, {
            it?.let { messages ->
                val tempList = mutableListOf<Message>()
                messages.forEach {
                    if (it.content is TextMessage) {
                        tempList.add(it)
                    }
                }
                adapter.setData(tempList)
            }
            // 清除未读
            chatViewModel.clearMessagesUnreadStatus(
                conversationUid.toString(), openFromUnity = openFromUnity
            )
        })
        // 获取历史消息
        chatViewModel.getMessageList(conversationUid.toString(), sort = MsgSort.ASC)
    }

    override fun onResume() {
        super.onResume()
        // Exposure tracking runs on every resume, not only the first.
        ExposureTracker.track(this, binding.rootView)
    }

    companion object {
        private const val TAG = "WishingWellAwardActivity"
    }

}
