/*
 * Share picker page that lists the user's fans from contactsViewModel. lazyInit must run first: it
 * builds the list and starts observing fansList. lazyLoad then requests the first page, and
 * stopping at the bottom of the list requests the next one. Taps go through FansItemClickListener,
 * which posts the share target for the activity to confirm.
 */
package com.drarivio.pati.ui.internal.share

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseLazyFragment
import com.drarivio.pati.databinding.FragmentInternalShareFansBinding
import com.drarivio.pati.extensions.addBottomSpacing
import com.drarivio.pati.ui.internal.share.adapter.InternalShareFansAdapter
import app.common.core.ext.gone
import app.common.core.ext.visible
import kotlin.math.max
import logging.core.Logger

class InternalShareFansFragment : BaseLazyFragment<FragmentInternalShareFansBinding>() {
    companion object {
        /**
         * TAG is used only to label the lazy-loading log lines.
         */
        private const val TAG = "ChatContactsFansPagerFragment"
    }

    private lateinit var fansAdapter: InternalShareFansAdapter
    private lateinit var recycleLayoutManager: LinearLayoutManager
    private val fansClickListener = FansItemClickListener()

    override fun trackPageView() {
        pageName = "shareSelectPageFans"
    }

    private fun setupRecyclerView() {
        fansAdapter = InternalShareFansAdapter(fansClickListener)
        binding.recycleView.adapter = fansAdapter
        binding.recycleView.addBottomSpacing(
            0,
            resources.getDimensionPixelSize(R.dimen.home_party_fragment_card_space)
        )
        // Load the next page once the list is scrolled to the bottom
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Idle and unable to scroll further down (direction 1) means the list has stopped
                // at its bottom. This can fire again each time scrolling stops there.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(
                        1
                    )
                ) {
                    contactsViewModel.loadMoreFans()
                }
            }
        })
        recycleLayoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.layoutManager = recycleLayoutManager

        contactsViewModel.fansList.observe(this) { list ->
            if (list.isNullOrEmpty()) {
                binding.emptyInclude.conversationEmptyRoot.visible()
                binding.emptyInclude.emptyTitle.text =
                    getString(R.string.internal_share_fans_empty)
            } else {
                binding.emptyInclude.conversationEmptyRoot.gone()
                // startIndex is the row that was last before the update: 10 rows gives 9, and an
                // empty adapter gives max(-1, 0) = 0. That row is refreshed 50 ms after setData.
                val startIndex = max(fansAdapter.itemCount - 1, 0)
                fansAdapter.setData(list)
                binding.recycleView.postDelayed({
                    fansAdapter.notifyItemChanged(startIndex)
                }, 50)
            }
        }
    }

    override fun lazyInit() {
        Logger.tag("lazy").debug("$TAG：initView")
        setupRecyclerView()
    }

    override fun lazyLoad() {
        Logger.tag("lazy").debug("$TAG：loadData")
        // Requests the first page of fans; the result arrives through the fansList observer set up
        // in lazyInit.
        contactsViewModel.getFans()
    }
}
