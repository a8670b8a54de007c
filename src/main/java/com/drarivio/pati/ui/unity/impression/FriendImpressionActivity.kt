/*
 * Screen that lists the user's conversations and sends a friend-impression message to the one
 * tapped. chatViewModel's conversation list flows through updateConversationList, which drops
 * conversations excluded by ConversationFilter before handing the rest to ImpressionAdapter. A tap
 * sends an ImpressionMessage through RongIMClient, and messageSendCallback then opens ChatActivity
 * for that conversation and closes this screen. Scrolling calls loadMoreIfNeeded, which asks the
 * view model for more conversations near the end of the list. conversationName is written on tap
 * and read when the send succeeds.
 */
package com.drarivio.pati.ui.unity.impression

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseStatsActivity
import com.drarivio.pati.databinding.ActivityFriendImpressionBinding
import com.drarivio.pati.extensions.addBottomSpacing
import com.drarivio.pati.extensions.disableAnimations
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ConversationBean
import com.drarivio.pati.ui.chat.ChatActivity
import com.drarivio.pati.ui.chat.utils.ImpressionMessage
import com.drarivio.pati.utils.CustomLinearLayoutManager
import com.drarivio.pati.util.ToastUtils
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.coroutine.RequestParams
import lib.common.core.conversation.ConversationFilter
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FriendImpressionActivity : BaseStatsActivity<ActivityFriendImpressionBinding>(),
    View.OnClickListener {
    /**
     * pageName stays empty here and is passed on as the "fromPage" extra.
     */
    override fun initPageNameAndReferPageName() {
        pageName = ""
    }

    private lateinit var recycleLayoutManager: CustomLinearLayoutManager
    private lateinit var adapter: ImpressionAdapter
    /**
     * Set to false while one load check runs, so repeated scroll events start no overlapping
     * checks.
     */
    private var canLoadMore = true
    private var conversationName = ""

    /**
     * 点击会话后发送好友印象消息的点击事件监听
     */
    private val itemClickListener = object : ItemClickListener<ConversationBean> {
        override fun onItemClick(view: View, position: Int, data: ConversationBean) {
            // A group conversation is sent as GROUP to the group id; only when chatGroupBean is
            // null does the elvis branch try userSimpleInfo and send PRIVATE to the uid. With both
            // null, nothing is sent.
            data.chatGroupBean?.let {
                conversationName = it.name
                RongIMClient.getInstance().sendMessage(
                    Conversation.ConversationType.GROUP,
                    it.id.toString(),
                    ImpressionMessage(getString(R.string.impression_in_your_mind, UserManager.getSelf().name)),
                    "[好友印象]",
                    null,
                    messageSendCallback
                )

            } ?: data.userSimpleInfo?.let {
                conversationName = it.name
                RongIMClient.getInstance().sendMessage(
                    Conversation.ConversationType.PRIVATE,
                    it.uid.toString(),
                    ImpressionMessage(getString(R.string.impression_in_your_mind, UserManager.getSelf().name)),
                    "[好友印象]",
                    null,
                    messageSendCallback
                )
            }
        }
    }

    private val messageSendCallback = object : IRongCallback.ISendMessageCallback {
        override fun onSuccess(message: Message) {
            // Maps PRIVATE to 0 and any other type, GROUP here, to 1 for the conversation_type
            // extra.
            val conversationType =
                if (message.conversationType == Conversation.ConversationType.PRIVATE) 0 else 1
            //跳转到聊天界面
            startActivity(
                Intent(this@FriendImpressionActivity, ChatActivity::class.java).putExtras(
                    bundleOf(
                        "conversation_uid" to message.targetId.toLong(),
                        "conversation_name" to conversationName,
                        "conversation_type" to conversationType,
                        "chat_open_from_unity" to true,
                        "chat_open_from_conversation_page" to true,
                        "fromPage" to pageName
                    )
                )
            )
            // Finishing removes this picker, so leaving ChatActivity does not return to it.
            finish()
        }

        override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {
            // On failure the user stays on the list and can tap again.
            ToastUtils.show(R.string.message_send_failed_tips)
        }

        override fun onAttached(message: Message) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before content is added, so this precedes
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding.onClick = this
        initRecyclerView()
    }

    override fun onClick(v: View) {

    }

    /**
     * Loads more when at most 6 items remain below the last visible one.
     */
    private fun loadMoreIfNeeded() {
        if (canLoadMore) {
            canLoadMore = false
            lifecycleScope.launch(Dispatchers.IO + RequestParams(0, "", false)) {
                val manager = recycleLayoutManager
                try {
                    val firstVisiblePosition = manager.findLastVisibleItemPosition()
                    val getItemCount = manager.itemCount
                    val lastItemPosition = getItemCount - 1
                    // Example: 20 items with last visible index 14 gives 19 - 14 = 5, so more are
                    // loaded; with index 10 it gives 9 and nothing happens. With no items both
                    // values are -1, giving 0.
                    val scrollY = lastItemPosition - firstVisiblePosition

                    if (scrollY <= 6) {
                        chatViewModel?.loadMoreConversation()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Reset after the check, also after an exception has been caught.
                canLoadMore = true
            }
        }
    }

    private fun initRecyclerView() {
        val core = this@FriendImpressionActivity

        recycleLayoutManager = CustomLinearLayoutManager(core)
        binding.impressionRv?.layoutManager = recycleLayoutManager
        binding.impressionRv?.disableAnimations()

        adapter = ImpressionAdapter(WeakReference<Activity>(core), itemClickListener)
        binding.impressionRv?.adapter = adapter
        binding.impressionRv?.setHasFixedSize(true)

        // The preloader is optional; it is attached only when createPreloader returns non-null.
        adapter.createPreloader(10)?.also {
            binding.impressionRv?.addOnScrollListener(it)
        }
        binding.impressionRv?.addBottomSpacing(
            resources.getDimensionPixelSize(
                R.dimen.home_party_fragment_card_space
            ), resources.getDimensionPixelSize(
                R.dimen.home_party_fragment_card_space
            )
        )
        binding.impressionRv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Called on every scroll step; canLoadMore limits this to one pending check.
                loadMoreIfNeeded()
            }
        })

        // The observer is attached before the list is requested, so the first result reaches
        // updateConversationList.
        chatViewModel.conversationListLiveData.observe(core, ::updateConversationList)
        chatViewModel.getConversationList()
    }

    private fun updateConversationList(list: List<ConversationBean>) {
        if (list.isNotEmpty()) {
            // Index of the last item already shown, or 0 when empty. With 15 items this is 14, and
            // that item is re-bound 50 ms after the new list is submitted.
            val beginPosition = if (adapter.itemCount > 0) adapter.itemCount - 1 else 0

            // Holds the full filtered list, since submitList replaces the adapter's contents
            // rather than appending.
            val listCache = ArrayList<ConversationBean>()
            list.forEach {
                if (!ConversationFilter.isExcluded(it.conversation)) {
                    listCache.add(it)
                }
            }

            adapter.submitList(listCache)
            binding.impressionRv?.postDelayed({
                notifyItemChangedAt(beginPosition)
            }, 50)
        }

        // Runs even for an empty list, so scrolling is re-enabled after every update.
        recycleLayoutManager.setScrollEnabled(true)
    }

    private fun notifyItemChangedAt(i: Int) {
        adapter.notifyItemChanged(i)

    }


}
