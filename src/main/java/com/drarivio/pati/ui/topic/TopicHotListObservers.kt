/*
 * Connects a TopicHotListFragment to its view model. ListObserver pushes each loaded list into the
 * fragment's adapter and stops the refresh spinner. ScrollListener asks for the next page while
 * the user scrolls down.
 */
package com.drarivio.pati.ui.topic

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.drarivio.pati.R
import com.drarivio.pati.model.TopicListBean

/** Shows a topic list's topics as they load, and ends the refresh. */
class ListObserver(private val fragment: TopicHotListFragment) : Observer<List<TopicListBean>> {
    override fun onChanged(value: List<TopicListBean>) {
        fragment.adapter.submitList(value)
        fragment.view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
    }
}

/** Loads a topic list's next page once three or fewer rows are left below the last shown. */
class ScrollListener(private val fragment: TopicHotListFragment, private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // For example, with 20 rows and row 16 the last one visible, 20-1-16 = 3 rows remain, so
        // loadMore runs. dy > 0 restricts this to downward scrolls, and loadMore ignores calls
        // while a page is loading.
        if (dy > 0 && layoutManager.itemCount - 1 - layoutManager.findLastVisibleItemPosition() <= 3) {
            fragment.topicHotListViewModel.loadMore()
        }
    }
}
