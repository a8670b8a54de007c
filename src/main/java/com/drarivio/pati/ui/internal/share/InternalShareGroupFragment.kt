/*
 * Lists the user's chat groups as a paged list to pick a share target from. The group data lives
 * in a FansListModel scoped to the hosting activity, so other fragments of that activity share the
 * same instance and its groupLiveData. lazyInit builds the adapter with a GroupItemClickListener,
 * adds bottom spacing, hooks scroll-to-bottom paging to loadMoreGroups and observes groupLiveData.
 * lazyLoad then calls refreshGroups, and each emission either shows the empty view or replaces the
 * adapter's data.
 */
package com.drarivio.pati.ui.internal.share

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseLazyFragment
import com.drarivio.pati.databinding.FragmentInternalShareGroupBinding
import com.drarivio.pati.extensions.addBottomSpacing
import com.drarivio.pati.extensions.disableAnimations
import com.drarivio.pati.model.ChatGroupBean
import com.drarivio.pati.ui.home.friend.FansListModel
import com.drarivio.pati.ui.internal.share.adapter.InternalShareGroupAdapter
import app.common.core.ext.gone
import app.common.core.ext.visible
import logging.core.Logger

class InternalShareGroupFragment : BaseLazyFragment<FragmentInternalShareGroupBinding>() {
    override fun trackPageView() {
        pageName = "shareSelectPageGroup"
    }

    companion object {
        private const val TAG = "ChatContactsGroupPagerFragment"
    }

    private lateinit var adapter: InternalShareGroupAdapter

    /**
     * activityViewModels returns the activity's FansListModel instance, created on first access,
     * rather than one owned by this fragment.
     */
    private val viewModel by activityViewModels<FansListModel>()

    private lateinit var recycleLayoutManager: LinearLayoutManager
    private var clickListener = GroupItemClickListener()

    override fun lazyInit() {
        Logger.tag("lazy").debug("ChatContactsGroupPagerFragment：initView")
        adapter = InternalShareGroupAdapter(clickListener)
        binding.recycleView.adapter = adapter
        binding.recycleView.disableAnimations()
        binding.recycleView.addBottomSpacing(
            spaceEnd = resources.getDimensionPixelSize(R.dimen.home_party_fragment_card_space),
            spaceBottom = resources.getDimensionPixelSize(R.dimen.home_party_fragment_card_space),
        )
        // Load the next page once the list has been scrolled to the bottom
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // At idle, a list that cannot move further down asks for the next page, even
                    // if all rows already fit on screen.
                    if (!recyclerView.canScrollVertically(1)) {
                        viewModel.loadMoreGroups()
                    }
                }
            }
        })
        recycleLayoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.layoutManager = recycleLayoutManager
        // The observer is registered after the adapter is assigned, so updateGroupList always
        // finds it initialised, and LiveData replays the latest group list once the fragment is
        // started.
        viewModel.groupLiveData.observe(this) {
            updateGroupList(it)
        }
    }

    private fun updateGroupList(items: List<ChatGroupBean>?) {
        // Null and empty lists both show the empty view; setData is not called, so any earlier
        // rows stay in the adapter.
        if (items.isNullOrEmpty()) {
            binding.emptyInclude.conversationEmptyRoot.visible()
            binding.emptyInclude.emptyTitle.text = getString(R.string.internal_share_group_empty)
        } else {
            binding.emptyInclude.conversationEmptyRoot.gone()
            // Taken before setData, so it is the old last index: 8 old groups give 7, and no
            // groups give 0.
            val selectIndex: Int =
                if (adapter.itemCount > 0) adapter.itemCount - 1 else 0
            adapter.setData(items)

            // Refresh the item that was last before the new data was applied
            binding.recycleView.postDelayed({ adapter.notifyItemChanged(selectIndex) }, 50)
        }
    }

    /**
     * Refreshes the groups in the shared view model; the result reaches this screen only through
     * the groupLiveData observer.
     */
    override fun lazyLoad() {
        Logger.tag("lazy").debug("ChatContactsGroupPagerFragment：loadData")
        viewModel.refreshGroups()
    }
}
