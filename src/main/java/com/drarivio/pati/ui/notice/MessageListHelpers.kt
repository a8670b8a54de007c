/*
 * Wiring for the notice list screen. Two observers push notice lists and a loading flag into the
 * fragment's views. A scroll listener asks NoticeListViewModel for more, and a decoration spaces
 * and draws the row dividers. The observers look up their views on each change and do nothing when
 * the fragment has no view.
 */
package com.drarivio.pati.ui.notice

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.drarivio.pati.R
import com.drarivio.pati.model.NoticeBean

/** Shows the notices as they load. */
class ListObserver(private val fragment: MessageListFragment) : Observer<List<NoticeBean>> {
    /**
     * The adapter is found by id and cast. A missing view, or an adapter of another type, drops
     * the update.
     */
    override fun onChanged(value: List<NoticeBean>) {
        (fragment.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? NoticeListAdapter)?.submitList(value)
    }
}

/** The refresh indicator shows while a page loads. */
class StateObserver(private val fragment: MessageListFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = value
    }
}

/** Loads the next page once three or fewer notices are left below the last shown. */
class LoadMoreListener(private val fragment: MessageListFragment, private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // With 20 items and item 16 the last shown, 3 are left below, so loading starts. Upward
        // scrolls never load, and every downward scroll inside that range calls loadMore again.
        if (dy > 0 && layoutManager.itemCount - 1 - layoutManager.findLastVisibleItemPosition() <= 3) {
            // The view model comes from this fragment's ViewModel store, so it is the instance
            // scoped to that fragment.
            ViewModelProviders.of(fragment).get(NoticeListViewModel::class.java).loadMore()
        }
    }
}

/** Draws [drawableRes] between the rows of a vertical list (after the last one too when [drawLast]). */
class ListDividerDecoration(context: Context, private val orientation: Int, private val drawLast: Boolean, drawableRes: Int) :
    RecyclerView.ItemDecoration() {

    companion object {
        const val VERTICAL_LIST = LinearLayoutManager.VERTICAL
    }

    /**
     * Throws when the fragment is built if the resource gives no drawable.
     */
    private val divider: Drawable = ContextCompat.getDrawable(context, drawableRes)!!

    /**
     * Dividers go only on vertical lists, and without drawLast the last adapter row gets none. A
     * view with position -1 keeps its divider.
     */
    private fun hasDivider(view: View, parent: RecyclerView) =
        orientation == VERTICAL_LIST && (drawLast || parent.getChildAdapterPosition(view) < (parent.adapter?.itemCount ?: 0) - 1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A divider with no intrinsic height still reserves 1 px, which matches the height onDraw
        // paints.
        if (hasDivider(view, parent)) outRect.set(0, 0, 0, divider.intrinsicHeight.coerceAtLeast(1))
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(child, parent)) continue
            // Each divider is drawn just below its child, across the width inside the padding, in
            // the gap that getItemOffsets reserved.
            divider.setBounds(parent.paddingLeft, child.bottom, parent.width - parent.paddingRight, child.bottom + divider.intrinsicHeight.coerceAtLeast(1))
            divider.draw(c)
        }
    }
}
