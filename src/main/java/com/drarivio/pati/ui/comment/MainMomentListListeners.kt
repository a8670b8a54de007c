/*
 * Splits MainMomentList's wiring into small listener and observer classes, each holding the
 * fragment and calling back into it or its view. The navigation buttons push destinations with the
 * current destination's label as sourcePage. The scroll listener drives paging and video play. The
 * LiveData and Rx consumers update the list, the refresh spinner and the message icon. The views
 * are looked up on each event, so the view-based callbacks do nothing once the fragment's view is
 * null.
 */
package com.drarivio.pati.ui.comment

import android.view.View
import android.widget.ImageView
import android.widget.AdapterView
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.drarivio.pati.R
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.model.Moment
import com.drarivio.pati.model.PatiResponse
import io.reactivex.functions.Consumer
import com.drarivio.pati.model.UnitySceneArgs
import timber.log.Timber

// MainMomentList's listeners and observers, each handing its event to the list.

private fun MainMomentList.label() = findNavController().currentDestination?.label.toString()

/** The list shows only to a signed-in user. */
internal fun MainMomentList.checkVisible() {
    // Invisible rather than gone, so the layout keeps its space; a login state not yet known
    // counts as signed out.
    view?.visibility = if (UserManager.loginState.value == true) View.VISIBLE else View.INVISIBLE
}

/**
 * Keeps the given view's visibility in step with the login state, by the same rule as
 * checkVisible.
 */
class LoginStateObserver(private val fragment: MainMomentList, private val view: View) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        view.visibility = if (value) View.VISIBLE else View.INVISIBLE
    }
}

/** The add button opens the add menu. */
class AddClickListener(private val fragment: MainMomentList) : View.OnClickListener {
    override fun onClick(v: View) = fragment.showAddMenu()
}

/** The add menu's entry opens the moment editor. */
class AddMenuItemClickListener(private val dialog: AddMenuDialog, private val fragment: MainMomentList) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        dialog.dismiss()
        // There is only one entry, so the position is ignored. The popup closes before the editor
        // opens, and the editor gets this screen's label as sourcePage.
        fragment.findNavController().navigate(R.id.momentEditFragment, bundleOf("sourcePage" to fragment.label()))
    }
}

class AddMenuDismissListener(private val fragment: MainMomentList) : PopupWindow.OnDismissListener {
    override fun onDismiss() = Timber.d("add menu closed on ${fragment.pageName}")
}

/** The avatar opens the signed-in user's own page. */
class AvatarClickListener(private val fragment: MainMomentList) : View.OnClickListener {
    override fun onClick(v: View) {
        val uid = UserManager.getSelf().uid
        fragment.findNavController().navigate(CommentNavigation.scene(fragment.label(),
            UnitySceneArgs(4, uid, 1005, sourcePage = fragment.label())))
    }
}

/** Scrolling loads more near the end, and a settled list plays the video that shows whole. */
class ListScrollListener(private val fragment: MainMomentList) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only downward scrolls check for more, since dy is positive when the content moves toward
        // the end.
        if (dy > 0) fragment.checkLoadMore()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Video playback is chosen only once the list stops, not on every scroll frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) fragment.findAndPlayVideoItem()
    }
}

/** The loaded moments: the list shows them, and the refresh ends. */
class MomentListObserver(private val fragment: MainMomentList) : Observer<List<Moment>> {
    override fun onChanged(value: List<Moment>) {
        fragment.adapter.submitList(value)
        // A delivered list always ends the pull-to-refresh spinner, even when it came from
        // loadMoment rather than a load.
        fragment.view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
    }
}

/** A load that ended ends the refresh indicator. */
class LoadStateObserver(private val fragment: MainMomentList) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // Only the end of a load (false) touches the spinner; a start leaves it as it is.
        if (!value) fragment.view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
    }
}

/** The unread notices: the message button shows whether there are any. */
class MomentListLoadSuccess(private val fragment: MainMomentList) : Consumer<PatiResponse<Int>> {
    override fun accept(response: PatiResponse<Int>) {
        fragment.view?.findViewById<ImageView>(R.id.message)?.setImageResource(
            if ((response.data ?: 0) > 0) R.drawable.icon_message_notify else R.drawable.icon_message_not_notify)
    }
}

class MomentListLoadError(private val fragment: MainMomentList) : Consumer<Throwable> {
    /**
     * A failed count is only logged, and the icon keeps what it showed.
     */
    override fun accept(error: Throwable) = Timber.w(error, "unread notices of ${fragment.pageName}")
}

/** The message button: the feed's notices (likes and comments on the user's moments). */
class MessageClickListener(private val fragment: MainMomentList) : View.OnClickListener {
    override fun onClick(v: View) =
        fragment.findNavController().navigate(R.id.action_to_message_list, bundleOf("sourcePage" to fragment.label()))
}

/** The hot button: the topics. */
class HotClickListener(private val fragment: MainMomentList) : View.OnClickListener {
    override fun onClick(v: View) =
        fragment.findNavController().navigate(R.id.action_to_topic_list, bundleOf("sourcePage" to fragment.label()))
}
