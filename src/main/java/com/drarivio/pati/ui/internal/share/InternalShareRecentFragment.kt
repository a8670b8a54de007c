/*
 * Shows recent conversations as share targets in a paged list and posts a share-target event when
 * one is tapped. lazyInit sets up the list, observes the view model's conversation list and
 * requests the first page. Each emitted list is filtered and submitted to the adapter, while an
 * empty list shows the empty view instead. Scroll events call loadConversations, which asks the
 * view model for more rows near the end of the list, with canLoadMore keeping one check running at
 * a time.
 */
package com.drarivio.pati.ui.internal.share

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseLazyFragment
import com.drarivio.pati.databinding.FragmentInternalShareRecentBinding
import com.drarivio.pati.extensions.addBottomSpacing
import com.drarivio.pati.extensions.disableAnimations
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ConversationBean
import com.drarivio.pati.ui.internal.share.adapter.InternalShareRecentAdapter
import com.drarivio.pati.utils.CustomLinearLayoutManager
import com.drarivio.pati.event.EventBus
import core.common.support.bus.ShareTargetEvent
import com.drarivio.pati.coroutine.RequestParams
import lib.common.core.conversation.ConversationFilter
import app.common.core.ext.gone
import app.common.core.ext.visible
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * @Description: 最近聊天
 */
class InternalShareRecentFragment : BaseLazyFragment<FragmentInternalShareRecentBinding>() {
    //列表布局管理
    private lateinit var recycleLayoutManager: CustomLinearLayoutManager

    //RecycleView适配器
    private lateinit var adapter: InternalShareRecentAdapter

    /**
     * Cleared before the coroutine starts and set back after it ends, including after a caught
     * exception, so scroll events arriving meanwhile are ignored.
     */
    private var canLoadMore = true

    private var keyword = ""

    /**
     * A nested, non-inner class, so the listener holds no reference to the fragment.
     */
    private val clickListener: ConversationClickListener = ConversationClickListener()

    override fun trackPageView() {
        pageName = "shareSelectPageMain"
    }

    override fun lazyInit() {
        recycleLayoutManager = CustomLinearLayoutManager(requireContext())
        binding.recycleView?.apply {
            layoutManager = recycleLayoutManager
            disableAnimations()
        }
        //适配器
        adapter = InternalShareRecentAdapter(WeakReference<Fragment>(this), clickListener)
        binding.recycleView?.adapter = adapter
        binding.recycleView?.setHasFixedSize(true)
        // The preloader is created with the argument 10 and attached only when createPreloader
        // returns non-null.
        adapter.createPreloader(10)?.let { preloader ->
            binding.recycleView?.addOnScrollListener(preloader)
        }
        binding.recycleView?.addBottomSpacing(
            resources.getDimensionPixelSize(R.dimen.home_party_fragment_card_space),
            resources.getDimensionPixelSize(
                R.dimen.home_party_fragment_card_space
            )
        )
        // Fires on every scroll change in either direction; canLoadMore and the distance check in
        // loadConversations limit the work done.
        binding.recycleView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                loadConversations()
            }
        })

        // Each emission replaces the adapter contents.
        chatViewModel.conversationListLiveData.observe(this) {
            onConversationsChanged(this, it)
        }
        // The first page arrives through the observer above, not as a return value.
        chatViewModel.getConversationList()
    }

    override fun lazyLoad() {
    }

    companion object {

        private fun onConversationsChanged(
            fragment: InternalShareRecentFragment,
            it: List<ConversationBean>
        ) {
            if (it.isNotEmpty()) {
                fragment.binding.emptyInclude.conversationEmptyRoot.gone()
                val adapter = fragment.adapter
                // Read before submitList, so it points at the last row of the previous list: 5 old
                // rows gives index 4, and an empty adapter gives 0.
                var lastMessageIndex = if (adapter.itemCount > 0) adapter.itemCount - 1 else 0
                val temp = arrayListOf<ConversationBean>()
                it.forEach {
                    if (!ConversationFilter.isExcluded(it.conversation)) {
                        temp.add(it)
                    }
                }
                adapter.submitList(temp)

                val root = fragment.binding.recycleView
                // After 50 ms the row at that old index is rebound.
                root?.postDelayed({ fragment.adapter.notifyItemChanged(lastMessageIndex) }, 50)

            } else {
                fragment.binding.emptyInclude.conversationEmptyRoot.visible()
                val temp = fragment.getString(R.string.internal_share_recent_empty)
                fragment.binding.emptyInclude.emptyTitle.setText(temp)

                val activity = fragment.activity
                // Only an InternalShareActivity host is switched to page 1; any other host just
                // shows the empty view.
                if (activity is InternalShareActivity) activity.selectPage(1)
            }
            // Runs in both branches, so scrolling is enabled after any emission.
            fragment.recycleLayoutManager.setScrollEnabled(true)
        }
    }

    // Loads more conversations once the list is scrolled close to its end
    private fun loadConversations() {
        if (canLoadMore) {
            canLoadMore = false
            // Runs on Dispatchers.IO with the given RequestParams added to the coroutine context.
            lifecycleScope.launch(Dispatchers.IO + RequestParams(0, "", false)) {
                val manager = recycleLayoutManager
                try {
                    val lastVisibleItem = manager.findLastVisibleItemPosition()
                    // With 30 items and the last visible at 23, 30 - 1 - 23 = 6, so more are
                    // loaded; at 22 the gap is 7 and nothing is requested.
                    if (manager.itemCount - 1 - lastVisibleItem <= 6) {
                        chatViewModel?.loadMoreConversation()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                canLoadMore = true
            }
        }
    }

    private class ConversationClickListener : ItemClickListener<ConversationBean> {
        override fun onItemClick(view: View, position: Int, data: ConversationBean) {
            // Uses the user's name first, then the group's name, then an empty string.
            val temp =
                data.userSimpleInfo?.name ?: data.chatGroupBean?.name ?: ""
            // The "recent" value marks this list as the source of the chosen target.
            EventBus.post(
                ShareTargetEvent(
                    data.conversation.targetId.toLong(),
                    temp,
                    "recent",
                    data.conversation.conversationType
                )
            )
        }
    }
}
