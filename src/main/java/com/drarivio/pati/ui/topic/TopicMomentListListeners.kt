/*
 * Wires TopicMomentListFragment to TopicMomentListViewModel. The tab runnables call sort, which
 * reloads the topic. The observers react to the moments, sort and error LiveData by updating the
 * list, the checked tab, the refresh indicator and whether the tabs take taps. The private helpers
 * look their views up by id each time and do nothing while the fragment has no view. The remaining
 * listeners hand scrolling, the add dialog's action and shares on to the fragment and to
 * navigation.
 */
package com.drarivio.pati.ui.topic

import android.view.View
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.core.base.bean.ShareBean
import com.drarivio.pati.R
import com.drarivio.pati.model.Moment
import com.drarivio.pati.model.Topic
import com.drarivio.pati.ui.comment.ContentShareListener
import com.drarivio.pati.ui.comment.ShareDialogPresenter
import com.drarivio.pati.util.ToastUtils

// TopicMomentListFragment's listeners, observers and tab switches, each handing its event on.

private fun TopicMomentListFragment.tabs(enabled: Boolean) {
    // Both tabs switch together, and the moments and error observers enable them again after any
    // result or failure.
    view?.findViewById<View>(R.id.topicTitleNew)?.isEnabled = enabled
    view?.findViewById<View>(R.id.topicTitleHot)?.isEnabled = enabled
}

private fun TopicMomentListFragment.refreshing(on: Boolean) {
    view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = on
}

/** The list's order: its tab shows checked. */
class SortObserver(private val fragment: TopicMomentListFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        // Any value other than 1 checks the Hot tab.
        fragment.view?.findViewById<RadioButton>(if (value == 1) R.id.topicTitleNew else R.id.topicTitleHot)?.isChecked = true
    }
}

/** The New tab, once its switch settles: the topic's newest moments. */
class NewTabRunnable(private val fragment: TopicMomentListFragment) : Runnable {
    /**
     * Reads the topic id from the fragment's args when it runs, not when the runnable is created.
     */
    override fun run() = fragment.topicMomentListViewModel.sort(1, fragment.args.topicId)
}

/** The Hot tab: the topic's most liked moments. */
class HotTabRunnable(private val fragment: TopicMomentListFragment) : Runnable {
    override fun run() = fragment.topicMomentListViewModel.sort(2, fragment.args.topicId)
}

/**
 * The topic's moments: the list shows them, the tabs take taps again, and the list scrolls once to
 * the moment it was opened for. The topic is the one the moments name.
 */
class MomentsObserver(private val fragment: TopicMomentListFragment, private val view: View) : Observer<List<Moment>> {
    override fun onChanged(value: List<Moment>) {
        fragment.adapter.items = value
        fragment.refreshing(false)
        fragment.tabs(true)
        // The first moment that names a topic replaces fragment.topic; if none does, the previous
        // topic stays.
        value.firstNotNullOfOrNull { it.topic }?.let { fragment.topic = it }
        val index = value.indexOfFirst { it.id == fragment.scrollMomentId }
        // Clearing scrollMomentId after the first hit keeps later loads from jumping back. If the
        // moment is not in this list, the id is kept for the next one.
        if (index >= 0) {
            fragment.scrollMomentId = 0
            view.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(index)
        }
    }
}

/** A failed load: the message shows, the list can be pulled and switched again. */
class ErrorObserver(private val fragment: TopicMomentListFragment) : Observer<Throwable> {
    override fun onChanged(value: Throwable) {
        fragment.refreshing(false)
        fragment.tabs(true)
        // Falls back to the throwable's toString when it has no message.
        ToastUtils.show(value.message ?: value.toString())
    }
}

/** Scrolling loads more near the end, and a settled list plays the video that shows whole. */
class MomentScrollListener(private val fragment: TopicMomentListFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) fragment.checkLoadMore()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Runs only once scrolling stops, not during a fling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) fragment.findAndPlayVideoItem()
    }
}

/** The add dialog's action: the moment editor, posting into this topic. */
class AddMomentListener(private val fragment: TopicMomentListFragment, private val dialog: ShareDialogPresenter) :
    ShareDialogPresenter.Listener {
    override fun onActionClick(dialog: ShareDialogPresenter, position: Int) {
        // Dismisses the dialog given at construction, not the one passed in.
        this.dialog.dismiss()
        // Posts into the topic the loaded moments named, or else the one from the arguments.
        fragment.findNavController().navigate(R.id.momentEditFragment, bundleOf(
            "sourcePage" to fragment.findNavController().currentDestination?.label.toString(),
            "topic" to (fragment.topic ?: fragment.args.topic)))
    }
}

/** The share of a topic's moment. */
class ShareMomentListener(fragment: TopicMomentListFragment, content: ShareBean, val moment: Moment?) :
    ContentShareListener(fragment, content, { fragment.shareDialog })

/** The share of the topic. */
class ShareTopicListener(fragment: TopicMomentListFragment, content: ShareBean, val topic: Topic) :
    ContentShareListener(fragment, content, { fragment.shareDialog })
