/*
 * Lists the user's chat groups in a swipe-to-refresh RecyclerView, using the same lazy setup as
 * the followed list. Data comes from an activity-scoped FansListModel. Its groupLiveData feeds
 * updateList, which passes rows to ContactsGroupAdapter. A reload is triggered by pull-to-refresh,
 * by a RelationEvent with operation 2, or by lazyLoad, and scrolling to the end calls
 * loadMoreGroups. Unlike the followed list, this one disables item animations, shows no empty
 * view, and never changes pull-to-refresh based on scroll position. Tapping a group opens
 * ChatActivity as a group conversation.
 */
package com.drarivio.pati.ui.contacts

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseLazyFragment
import com.drarivio.pati.databinding.HomeFriendsFragmentPagerGroupListLayoutBinding
import com.drarivio.pati.extensions.addBottomSpacing
import com.drarivio.pati.extensions.disableAnimations
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.ChatGroupBean
import com.drarivio.pati.ui.chat.ChatActivity
import com.drarivio.pati.ui.contacts.adapter.ContactsGroupAdapter
import com.drarivio.pati.ui.home.friend.FansListModel
import com.drarivio.pati.event.EventBus
import common.kit.util.event.RelationEvent
import com.drarivio.pati.common.EventTracker
import logging.core.Logger

class GroupFragment : BaseLazyFragment<HomeFriendsFragmentPagerGroupListLayoutBinding>() {

    /**
     * activityViewModels returns the instance held by the host activity, so other fragments of
     * that activity see the same groupLiveData.
     */
    private val viewModel: FansListModel by activityViewModels()

    private lateinit var recycleLayoutManager: LinearLayoutManager
    private lateinit var adapter: ContactsGroupAdapter

    init {
        addDisposable(EventBus.toObservable(RelationEvent::class.java).subscribe(
                {
                    // an event of type 2 asks the group list to reload
                    if (it.operation == 2) {
                        // viewModel is resolved lazily, on the first event or the first lazyLoad,
                        // whichever comes first.
                        viewModel.refreshGroups()
                    }
                }, {}))
    }

    override fun lazyInit() {
        Logger.tag("lazy").debug("$TAG：initView")
        setupRecyclerView()
        binding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun lazyLoad() {
        Logger.tag("lazy").debug("$TAG：loadData")
        viewModel.refreshGroups()
    }


    private val itemClickListener = object : ItemClickListener<ChatGroupBean> {
        override fun onItemClick(view: View, position: Int, data: ChatGroupBean) {
            // A negative position, such as RecyclerView.NO_POSITION (-1), skips both tracking and
            // navigation.
            if (position < 0) return
            val map = LinkedHashMap<String, String>()
            map["id"] = data.id.toString()
            map["type"] = "2"
            EventTracker.trackEvent(pageName, "friendsListClick", map)
            startActivity(
                    Intent(
                            context,
                            ChatActivity::class.java
                    ).putExtras(
                            bundleOf(
                                    "conversation_uid" to data.id,
                                    "conversation_name" to data.name,
                                    "conversation_type" to 1,
                                    "fromPage" to pageName
                            )
                    )
            )
        }
    }

    companion object {
        private const val TAG = "ChatContactsGroupPagerFragment"
    }

    private fun setupRecyclerView() {
        adapter = ContactsGroupAdapter(itemClickListener)

        binding.recycleView.adapter = adapter
        binding.recycleView.disableAnimations()
        // The same card-space dimension is passed as both arguments, whereas the followed list
        // passes 0 as the first.
        binding.recycleView.addBottomSpacing(
                resources.getDimensionPixelSize(R.dimen.home_party_fragment_card_space),
                resources.getDimensionPixelSize(R.dimen.home_party_fragment_card_space)
        )
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //高度已经到达屏幕最下方且不能再继续向下继续滚动
                    if (!recyclerView.canScrollVertically(1)) {
                        // This runs each time scrolling settles at the bottom, so repeated stops
                        // there request again.
                        viewModel.loadMoreGroups()
                    }
                }

            }
        })

        recycleLayoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.layoutManager = recycleLayoutManager
        viewModel.groupLiveData.observe(this, {
            updateList(it)
        })
    }

    private fun updateList(newList: List<ChatGroupBean>?) {
        binding.swipeRefreshLayout.isRefreshing = false
        if (newList == null || newList.isEmpty()) {
            // Nothing is made visible here; only the refresh layout's visibility changes, unlike
            // the followed list.
            binding.swipeRefreshLayout.visibility = View.GONE
        } else {
            binding.swipeRefreshLayout.visibility = View.VISIBLE
            // Taken before setData, for example 3 old groups give index 2 and an empty adapter
            // gives 0.
            val itemCount = if (adapter.itemCount > 0) {
                adapter.itemCount - 1
            } else {
                0
            }
            adapter.setData(newList)

            // The delayed post lets setData's changes apply before the old last row is rebound.
            binding.recycleView.postDelayed({ refreshItemAt(itemCount) }, 50)
        }
    }

    // rebinds the item that was last before the list was updated
    private fun refreshItemAt(currentCount: Int) {
        adapter.notifyItemChanged(currentCount)
    }


    private fun onRefresh() {
        viewModel.refreshGroups()
        Logger.info("HomeFriendsGroupPagerFragment onRefresh ")
    }

    override fun trackPageView() {
        // This page name keys the click events and is sent to ChatActivity as fromPage.
        pageName = "friendsGroupPage"
    }
}
