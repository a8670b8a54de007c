/*
 * Binds topic rows. Each holder keeps a reference to the adapter, so its moment rows reach
 * whatever listener setListener installed at the time of the tap, which may be null. bind rebuilds
 * the moments container from scratch with one inflated TextView per moment, and onRecycled empties
 * that container again.
 */
package com.drarivio.pati.ui.topic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseAdapter
import com.drarivio.pati.model.TopicListBean

/**
 * The rows of a topic list: the topic's title and moment count, then its latest moments. A tap on
 * the row goes to onViewClick, a tap on one of its moments to [Listener.onMomentClick].
 */
class TopicHotListAdapter : BaseAdapter<TopicListBean, TopicHotListAdapter.ViewHolder>() {

    interface Listener {
        fun onMomentClick(adapterPosition: Int, momentPosition: Int)

        fun onBind(data: TopicListBean)
    }

    private var topicListener: Listener? = null

    fun setListener(listener: Listener?) {
        topicListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_topic_hot, parent, false), this)

    class ViewHolder(itemView: View, private val adapter: TopicHotListAdapter) : BaseAdapter.ViewHolder<TopicListBean>(itemView) {
        private val title: TextView = itemView.findViewById(R.id.topicTitle)
        private val count: TextView = itemView.findViewById(R.id.topicCount)
        private val moments: LinearLayout = itemView.findViewById(R.id.topicMoments)

        init {
            itemView.setOnClickListener(this)
        }

        override fun bind(data: TopicListBean) {
            title.text = data.topic?.title
            count.text = itemView.context.getString(R.string.topic_moment_count, data.momentCount)
            // Holders are reused, so the old moment rows must go first; otherwise a reused row
            // would still show the previous topic's moments.
            moments.removeAllViews()
            data.moments?.forEachIndexed { index, moment ->
                val row = LayoutInflater.from(itemView.context).inflate(R.layout.item_topic_hot_moment, moments, false) as TextView
                row.text = itemView.context.getString(R.string.topic_moment_line, moment.user?.name, moment.text)
                // adapterPosition is read at tap time, not bind time, so it follows later moves.
                // index is the moment's place in data.moments.
                row.setOnClickListener { adapter.topicListener?.onMomentClick(adapterPosition, index) }
                moments.addView(row)
            }
            // Runs after every bind, including rebinds of the same topic.
            adapter.topicListener?.onBind(data)
        }

        override fun onRecycled() {
            moments.removeAllViews()
        }
    }
}
