/*
 * Binds six share targets into a one-row grid and turns button taps into listener calls that carry
 * the entry's id; the list is fixed and submitted once in init.
 */
package com.drarivio.pati.ui.webview

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseAdapter
import com.drarivio.pati.model.ShareIconBean

/**
 * The content of SharePosterDialog: the share targets for a poster image. A tap hands the
 * entry's id to the listener (1001 to 1005 the share platforms, as in ShareViewHolder; 1007 saves
 * the poster).
 */
class SharePosterViewHolder(val root: View) {

    /**
     * position is the entry's index in the list, id is its ShareIconBean id, and view is the view
     * that was tapped.
     */
    interface Listener {
        fun onItemClick(view: View, position: Int, id: Int)
    }

    /**
     * Null until setListener is called; taps before that are dropped.
     */
    private var listener: Listener? = null

    /**
     * List order is grid order, so position 0 is the first entry and position 5 is the entry with
     * id 1007.
     */
    private val shareIcons = listOf(
        ShareIconBean(R.drawable.share_qq_press, "QQ", 1001),
        ShareIconBean(R.drawable.share_qzone_press, "QQ空间", 1002),
        ShareIconBean(R.drawable.share_wx_press, "微信", 1003),
        ShareIconBean(R.drawable.share_wechat_press, "朋友圈", 1004),
        ShareIconBean(R.drawable.share_sina_press, "微博", 1005),
        ShareIconBean(R.drawable.icon_load_file, "保存图片", 1007),
    )

    private val adapter = SharePosterAdapter()

    init {
        val recyclerView = root.findViewById<RecyclerView>(R.id.recyclerView)
        // The span count equals the number of entries, so all six cells sit in one row.
        recyclerView.layoutManager = GridLayoutManager(root.context, shareIcons.size)
        // Only onViewClick is handled; a plain item click does nothing.
        adapter.setListener(object : BaseAdapter.Listener {
            override fun onItemClick(position: Int) {}

            override fun onViewClick(position: Int, view: View) {
                // Skips positions outside the list, such as a negative one.
                if (position in shareIcons.indices) {
                    listener?.onItemClick(view, position, adapter.getItem(position).id)
                }
            }

            override fun onViewAttachedToWindow(viewHolder: BaseAdapter.ViewHolder<*>) {}

            override fun onViewDetachedFromWindow(viewHolder: BaseAdapter.ViewHolder<*>) {}
        })
        recyclerView.adapter = adapter
        // Submitted once, so the adapter's list matches shareIcons, which getItem relies on.
        adapter.submitList(shareIcons)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }
}
