/*
 * Shows one conversation's messages in ascending order and keeps its layout in step with keyboard
 * and refresh events. The event-bus subscriptions are made in the constructor: keyboard height
 * changes move the root view's bottom margin, and refresh events scroll back to the top. onCreate
 * reads the conversation id and source flag from the intent before initView. initView relies on
 * those values to request the list and to clear unread status each time the list is delivered.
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
import com.drarivio.pati.databinding.ActivityAnonymousFriendBinding
import com.drarivio.pati.extensions.addBottomSpacing
import com.drarivio.pati.ui.chat.notice.adapter.AnonymousFriendAdapter
import com.drarivio.pati.viewmodel.MsgSort
import com.drarivio.pati.common.util.ScreenUtils
import com.drarivio.pati.event.AdapterRefreshEvent
import com.drarivio.pati.event.EventBus
import app.common.core.event.KeyboardHeightEvent
import com.drarivio.pati.coroutine.RequestParams
import com.drarivio.pati.common.view.ExposureTracker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class AnonymousFriendActivity : BaseStatsActivity<ActivityAnonymousFriendBinding>(),
    View.OnClickListener {

    companion object {
        private const val TAG = "AnonymousFriendActivity"
    }

    private var conversationUid: Long = -1
    private var openFromUnity = false

    private lateinit var adapter: AnonymousFriendAdapter

    init {
        addDisposable(EventBus.toObservable(KeyboardHeightEvent::class.java)
            .subscribe({
                updateBottomMargin(it)
            }, {
                onMarginEventError(it)
            }))
        addDisposable(EventBus.toObservable(AdapterRefreshEvent::class.java)
            .subscribe({
                onAdapterRefresh(it)
            }, {
                onRefreshEventError(it)
            }))
    }

    private fun scrollToTop() {
        // Waits 100 ms off the main thread, then scrolls. lifecycleScope resumes on the main
        // dispatcher, so the scroll runs on the UI thread, and it is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch(RequestParams(0, "", false)) {
            withContext(Dispatchers.IO) {
                delay(100)
            }
            binding.rv.scrollToPosition(0)
        }
    }


    private fun onMarginEventError(throwable: Throwable) {

    }

    private fun updateBottomMargin(event: KeyboardHeightEvent) {
        (binding.rootView?.layoutParams as FrameLayout.LayoutParams).apply {
            // The keyboard height is applied directly, e.g. a 300 px keyboard gives a 300 px
            // bottom margin and a height of 0 restores the full height.
            bottomMargin = event.height
        }
        binding.rootView?.requestLayout()
    }

    private fun onRefreshEventError(throwable: Throwable) {

    }

    private fun onAdapterRefresh(it: AdapterRefreshEvent) {
        // Skips the scroll when the list is empty.
        if (adapter.itemCount > 0) {
            scrollToTop()
        }
    }

    private fun initView() {
        binding.toolbarBack.setOnClickListener(this)
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.addBottomSpacing(
            resources.getDimensionPixelSize(R.dimen.home_party_fragment_card_space),
            resources.getDimensionPixelSize(R.dimen.home_party_fragment_card_space)
        )
        adapter = AnonymousFriendAdapter()
        binding.rv.adapter = adapter
        // Every emission replaces the adapter's list and marks the conversation read again, so
        // messages arriving while the screen is open are cleared too.
        chatViewModel.messageListLiveData.observe(this) {
            adapter.submitList(it)
            chatViewModel.clearMessagesUnreadStatus(conversationUid.toString(), openFromUnity = openFromUnity)
        }
        // If the intent extra is missing, conversationUid stays -1, which is sent as the string
        // "-1".
        chatViewModel.getMessageList(conversationUid.toString(), sort = MsgSort.ASC)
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
        // Requested before super.onCreate because window features must be set before any content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        (binding.toolbar.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = ScreenUtils.getStatusBarHeight()
        }
        conversationUid = intent.getLongExtra("conversation_uid", -1)
        openFromUnity = intent.getBooleanExtra("chat_open_from_unity", false)
        initView()
    }

    override fun onResume() {
        super.onResume()
        ExposureTracker.track(this, binding.rootView)
    }
}
