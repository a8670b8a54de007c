/*
 * Small adapters that turn LiveData updates, clicks, scrolls and playback events into calls on the
 * MomentDetail page, reading and writing its state (moment, adapter, videoPauseByInputDialog,
 * appBarState) directly. Data arrives from MomentDetailViewModel through the two observers, and
 * scrolling pages comments through the same view model. Sending goes from the popup's Send to
 * CommentSubmitListener, which posts the text and closes the input; the result comes back through
 * sendResultLiveData.
 */
package com.app.main.ui.comment

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.main.utils.AppBarStateChangeListener
import app.core.base.bean.ShareBean
import com.drarivio.pati.R
import com.drarivio.pati.model.Moment
import com.drarivio.pati.model.MomentComment
import com.drarivio.pati.ui.cameralibrary.listener.IClickListener
import com.drarivio.pati.ui.comment.ContentShareListener
import com.drarivio.pati.ui.comment.MomentDetail
import com.drarivio.pati.util.ToastUtils
import com.drarivio.pati.view.MomentListImageContainer
import com.google.android.material.appbar.AppBarLayout

// The moment detail's listeners and observers, each handing its event to the page.

/** The loaded moment: the page shows it. */
class MomentObserver(private val fragment: MomentDetail) : Observer<Moment?> {
    override fun onChanged(value: Moment?) {
        // A null moment, as clear() publishes, is ignored.
        value ?: return
        fragment.moment = value
        // The moment is set on the page first, then shown, then played.
        fragment.updateMomentData()
        fragment.play()
    }
}

/** The moment (first) and its comments: the list shows them, and the refresh ends. */
class CommentsObserver(private val fragment: MomentDetail) : Observer<List<Any>> {
    override fun onChanged(value: List<Any>) {
        fragment.adapter.submitList(value)
        // Every published list ends the pull-to-refresh spinner, including the republish after a
        // failed request.
        fragment.view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
    }
}

/** Loads the next page of comments once the list nears its end. */
class LoadMoreScrollListener(private val fragment: MomentDetail) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val data = fragment.adapter.data
        // Example: with 20 rows, a downward scroll whose last visible position is 17 or more asks
        // for the next page.
        if (dy > 0 && manager.findLastVisibleItemPosition() >= data.size - 3) {
            (data.lastOrNull() as? MomentComment)?.let { fragment.momentDetailViewModel?.loadComments(it.id) }
        }
    }
}

/** The comment field and its panel: a tap opens the comment input. */
class InputClickListener(private val fragment: MomentDetail) : View.OnClickListener {
    override fun onClick(v: View) = fragment.showCommentInput()
}

class CommentPanelClickListener(private val fragment: MomentDetail) : View.OnClickListener {
    override fun onClick(v: View) = fragment.showCommentInput()
}

/**
 * The comment input's send: an empty (or blank) comment is refused with a toast and the input
 * stays; else the comment (a reply to [MomentComment] when one was tapped) goes to the backend.
 */
class CommentSubmitListener(private val fragment: MomentDetail) {
    fun onSubmit(text: String, replyTo: MomentComment?): Boolean {
        // A text of only spaces counts as empty, and the refused input stays open with its text.
        if (text.isBlank()) {
            ToastUtils.show(fragment.getString(R.string.comment_empty))
            return false
        }
        // The trimmed text is sent and the input is closed at once, before the backend answers.
        fragment.momentDetailViewModel?.send(text.trim(), replyTo)
        fragment.dismissCommentInput()
        return true
    }
}

/** The back key in the comment input closes it; a video that the input paused plays on. */
class PopupCallback(
    private val fragment: MomentDetail,
    private val popup: CommentInputPopupWindow,
    private val comment: MomentComment?
) : IClickListener {
    override fun onClickListener(view: View) {
        popup.dismiss()
        // Play resumes only when the input paused the video, and the flag is cleared so that this
        // happens once.
        if (fragment.videoPauseByInputDialog) {
            fragment.videoPauseByInputDialog = false
            fragment.play()
        }
    }
}

/** A tapped picture opens the preview at it. */
class ImageContainerListener(private val moment: Moment, private val fragment: MomentDetail) :
    MomentListImageContainer.Listener {
    override fun onImageClick(index: Int) = fragment.onImageClick(0, index)
}

/** A video that ended plays again. */
class PlaybackEndedAction(private val fragment: MomentDetail) : Runnable {
    override fun run() = fragment.play()
}

/** Keeps the page's idea of the app bar (expanded shows the moment, where its video plays). */
class AppBarOffsetListener(private val fragment: MomentDetail) : AppBarStateChangeListener() {
    override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
        fragment.appBarState = state
    }
}

/** The moment detail's share of its moment. */
class ShareItemListener(fragment: MomentDetail, content: ShareBean, val moment: Moment) :
    ContentShareListener(fragment, content, { fragment.shareDialog })
