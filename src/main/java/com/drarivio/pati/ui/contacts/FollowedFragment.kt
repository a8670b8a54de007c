/*
 * Shows the list of followed users in a swipe-to-refresh RecyclerView, built lazily through the
 * lazyInit and lazyLoad hooks of BaseLazyFragment. Data moves from contactsViewModel.followedList
 * into updateList. updateList switches between the empty view and the list and passes rows to
 * ContactsFollowAdapter. A reload can come from pull-to-refresh, from a RelationEvent with
 * operation 0, or from the first lazyLoad. When scrolling stops at the end of the list, the next
 * page is requested. Tapping a row records a click and opens ChatActivity for that user.
 */
package com.drarivio.pati.ui.contacts

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseLazyFragment
import com.drarivio.pati.databinding.HomeFriendsFragmentPagerFollowedListLayoutBinding
import com.drarivio.pati.extensions.addBottomSpacing
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.RelationFollowedBean
import com.drarivio.pati.ui.chat.ChatActivity
import com.drarivio.pati.ui.contacts.adapter.ContactsFollowAdapter
import com.drarivio.pati.event.EventBus
import common.kit.util.event.RelationEvent
import com.drarivio.pati.common.EventTracker
import logging.core.Logger

class FollowedFragment : BaseLazyFragment<HomeFriendsFragmentPagerFollowedListLayoutBinding>() {

    private lateinit var recycleLayoutManager: LinearLayoutManager
    /**
     * Assigned in setupRecyclerView before the list observer is registered, so updateList always
     * finds it initialised.
     */
    private lateinit var adapter: ContactsFollowAdapter

    init {
        // The subscription is made at construction, before any view exists, so the handler only
        // calls the view model and never touches binding; addDisposable receives the Disposable.
        addDisposable(EventBus.toObservable(RelationEvent::class.java).subscribe(
                {
                    // an event of type 0 asks the followed list to reload
                    if (it.operation == 0) {
                        contactsViewModel.getFollowed()
                    }
                }, {}))
    }

    override fun lazyInit() {
        Logger.tag("lazy").debug("$TAG：initView")
        setupRecyclerView()
        binding.swipeRefreshLayout.setOnRefreshListener {
            onRefresh()
        }
        // The spinner stays on until updateList receives a list and clears it.
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun lazyLoad() {
        Logger.tag("lazy").debug("$TAG：loadData")
        contactsViewModel.getFollowed()
    }

    private val itemClickListener = object : ItemClickListener<RelationFollowedBean> {
        override fun onItemClick(view: View, position: Int, data: RelationFollowedBean) {
            // LinkedHashMap keeps id before type; type "1" marks a followed-user click, while the
            // group list sends "2".
            val map = LinkedHashMap<String, String>()
            map["id"] = data.uid.toString()
            map["type"] = "1"
            EventTracker.trackEvent(pageName, "friendsListClick", map)
            startActivity(
                    Intent(
                            context, ChatActivity::class.java
                    ).putExtras(
                            bundleOf(
                                    "conversation_uid" to data.uid,
                                    "fromPage" to pageName
                            )
                    )
            )
        }
    }

    companion object {
        private const val TAG = "ChatContactsFollowedPagerFragment"
    }

    private fun setupRecyclerView() {
        adapter = ContactsFollowAdapter(itemClickListener)

        binding.recycleView?.adapter = adapter
        binding.recycleView?.addBottomSpacing(
                0,
                resources.getDimensionPixelSize(R.dimen.home_party_fragment_card_space)
        )
        binding.recycleView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The check runs each time scrolling settles, so stopping at the bottom again
                // calls loadMoreFollowed again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //高度已经到达屏幕最下方且不能再继续向下继续滚动
                    if (!recyclerView.canScrollVertically(1)) {
                        contactsViewModel.loadMoreFollowed()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This holds the pixel top of the first attached child, or 0 when no child is
                // attached. Refresh is enabled only while it is at least 0, so after scrolling 40
                // px the value is -40 and pull-to-refresh is off until the list returns to the
                // top.
                val firstCompletelyVisibleItemPosition =
                        if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                binding.swipeRefreshLayout.isEnabled =
                        firstCompletelyVisibleItemPosition >= 0

            }
        })

        recycleLayoutManager = LinearLayoutManager(requireContext())
        binding.recycleView?.layoutManager = recycleLayoutManager
        // Every emission, including null, is passed to updateList, with this fragment as the
        // lifecycle owner.
        contactsViewModel.followedList.observe(this, {
            updateList(it)
        })
    }

    private fun updateList(newList: List<RelationFollowedBean>?) {
        binding.swipeRefreshLayout.isRefreshing = false
        // Both null and an empty list show the empty view and hide the whole refresh layout.
        if (newList == null || newList.isEmpty()) {
            binding.emptyInclude.conversationEmptyRoot.visibility = View.VISIBLE
            binding.swipeRefreshLayout.visibility = View.GONE
        } else {
            binding.emptyInclude.conversationEmptyRoot.visibility = View.GONE
            binding.swipeRefreshLayout.visibility = View.VISIBLE
            // Captured before setData changes the count, for example 10 old rows give index 9 and
            // an empty adapter gives 0.
            val itemCount = if (adapter.itemCount > 0) {
                adapter.itemCount - 1
            } else {
                0
            }
            adapter.setData(newList)

            // The 50 ms post on the RecyclerView runs the rebind later on the UI thread, after
            // setData has replaced the rows.
            binding.recycleView?.postDelayed({ refreshItemAt(itemCount) }, 50)
        }
    }

    // rebinds the item that was last before the list was updated
    private fun refreshItemAt(currentCount: Int) {
        adapter.notifyItemChanged(currentCount)
    }

    private fun onRefresh() {
        contactsViewModel.getFollowed()
        Logger.info("HomeFriendsFollowedPagerFragment onRefresh ")
    }

    override fun trackPageView() {
        // The name set here is the page key for click tracking and is also passed to ChatActivity
        // as fromPage.
        pageName = "friendsFollowPage"
    }
}
