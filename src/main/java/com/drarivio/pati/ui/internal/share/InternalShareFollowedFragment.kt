/*
 * Lists the user's followed accounts as a paged list to pick a share target from. lazyInit builds
 * the adapter with a FollowedItemClickListener, wires scroll-to-bottom paging to
 * contactsViewModel.loadMoreFollowed and observes contactsViewModel.followedList. lazyLoad asks
 * for the first page with getFollowed. The observer is registered after the adapter is assigned,
 * so updateFollowedList never meets an uninitialised adapter.
 */
package com.drarivio.pati.ui.internal.share

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseLazyFragment
import com.drarivio.pati.databinding.FragmentInternalShareFollowedBinding
import com.drarivio.pati.extensions.addBottomSpacing
import com.drarivio.pati.model.RelationFollowedBean
import com.drarivio.pati.ui.internal.share.adapter.InternalShareFollowAdapter
import app.common.core.ext.gone
import app.common.core.ext.visible
import logging.core.Logger

class InternalShareFollowedFragment : BaseLazyFragment<FragmentInternalShareFollowedBinding>() {
    override fun trackPageView() {
        pageName = "shareSelectPageFollower"
    }

    companion object {
        private const val TAG = "ChatContactsFollowedPagerFragment"
    }

    private lateinit var adapter: InternalShareFollowAdapter

    private lateinit var recycleLayoutManager: LinearLayoutManager
    private var clickListener = FollowedItemClickListener()

    override fun lazyInit() {
        Logger.tag("lazy").debug("ChatContactsFollowedPagerFragment：initView")
        adapter = InternalShareFollowAdapter(clickListener)
        binding.recycleView.adapter = adapter
        binding.recycleView.addBottomSpacing(
            spaceEnd = 0,
            spaceBottom = resources.getDimensionPixelSize(R.dimen.home_party_fragment_card_space),
        )
        // Load the next page once the list has been scrolled to the bottom
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically(1) is false once nothing is left below, and also when
                    // every row fits on screen, so each settle at the bottom requests another
                    // page.
                    if (!recyclerView.canScrollVertically(1)) {
                        contactsViewModel.loadMoreFollowed()
                    }
                }
            }
        })
        recycleLayoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.layoutManager = recycleLayoutManager
        // LiveData calls this only while the fragment is at least started, and it hands over the
        // latest value when the observer becomes active.
        contactsViewModel.followedList.observe(this) {
            updateFollowedList(it)
        }
    }

    private fun updateFollowedList(items: List<RelationFollowedBean>?) {
        // Null and empty lists both show the empty view; setData is skipped, so the adapter keeps
        // whatever rows it had.
        if (items.isNullOrEmpty()) {
            binding.emptyInclude.conversationEmptyRoot.visible()
            binding.emptyInclude.emptyTitle.text = getString(R.string.internal_share_followed_empty)
        } else {
            binding.emptyInclude.conversationEmptyRoot.gone()
            // Read before setData, so this is the old last position: 20 old rows give 19, and an
            // empty adapter gives 0.
            val selectIndex: Int =
                if (adapter.itemCount > 0) adapter.itemCount - 1 else 0
            adapter.setData(items)

            // Refresh the item that was last before the new data was applied
            binding.recycleView?.postDelayed({ adapter.notifyItemChanged(selectIndex) }, 50)
        }
    }

    override fun lazyLoad() {
        contactsViewModel.getFollowed()
    }
}
