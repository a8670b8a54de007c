/*
 * Feeds the moment detail's RecyclerView from one mixed list, choosing a holder per row by whether
 * the item is the Moment or a comment. Rows are bound by casting the item to the type its view
 * type promises, so the list the view model publishes must hold only a Moment and MomentComments.
 * data exposes that list to the scroll listener that pages comments.
 */
package com.app.main.ui.comment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseAdapter
import com.drarivio.pati.ext.loadImage
import com.drarivio.pati.model.Moment
import com.drarivio.pati.model.MomentComment
import com.drarivio.pati.ui.comment.MomentAdapter

/**
 * The moment detail's list: the moment first (the title of its comments), then its comments. A
 * tapped comment goes to onItemClick (the page answers it), a tapped avatar to onViewClick.
 */
class MomentDetailAdapter : BaseAdapter<Any, BaseAdapter.ViewHolder<Any>>() {

    interface Listener : MomentAdapter.Listener

    var listener: Listener? = null
        @JvmName("getDetailListener") get
        @JvmName("setDetailListener") set(value) {
            field = value
            // The listener is also handed to setListener. The JvmName pair keeps these accessors'
            // JVM names apart from that method's.
            setListener(value)
        }

    /** The moment and its comments, as shown. */
    val data: List<Any> get() = getCurrentItems()

    /**
     * Anything that is not a Moment is treated as a comment row.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position) is Moment) HEADER else COMMENT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<Any> {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == HEADER) {
            HeaderViewHolder(inflater.inflate(R.layout.item_moment_detail_header, parent, false))
        } else {
            CommentViewHolder(inflater.inflate(R.layout.item_moment_comment, parent, false))
        }
    }

    private class HeaderViewHolder(itemView: View) : ViewHolder<Any>(itemView) {
        private val title: TextView = itemView.findViewById(R.id.commentTitle)

        override fun bind(data: Any) {
            // The title puts the moment's commentCount into the moment_detail_title string.
            title.text = itemView.context.getString(R.string.moment_detail_title, (data as Moment).commentCount)
        }

        override fun onRecycled() {}
    }

    private class CommentViewHolder(itemView: View) : ViewHolder<Any>(itemView) {
        private val avatar: ImageView = itemView.findViewById(R.id.avatar)
        private val name: TextView = itemView.findViewById(R.id.commentName)
        private val content: TextView = itemView.findViewById(R.id.commentContent)

        init {
            // The holder itself handles avatar taps.
            avatar.setOnClickListener(this)
        }

        override fun bind(data: Any) {
            val comment = data as MomentComment
            avatar.loadImage(comment.user?.icon)
            name.text = comment.user?.name
            // A reply shows the replied-to user's name formatted together with the text. Without a
            // replyUser name, only the text shows.
            content.text = comment.replyUser?.name?.let { itemView.context.getString(R.string.comment_reply_text, it, comment.text) }
                ?: comment.text
        }

        override fun onRecycled() {}
    }

    private companion object {
        const val HEADER = 0
        const val COMMENT = 1
    }
}
