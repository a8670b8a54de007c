/*
 * Inflates item_notice and fills each row from a NoticeBean: avatar, sender name, notice text and
 * the moment's text. The holder registers itself as the click listener of both the avatar and the
 * whole row, so BaseAdapter receives taps from either view. A missing sender or moment leaves
 * those fields empty.
 */
package com.drarivio.pati.ui.notice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseAdapter
import com.drarivio.pati.ext.loadImage
import com.drarivio.pati.model.NoticeBean

/** The feed's notices: who liked or commented, and on which moment; the avatar and the row take taps. */
class NoticeListAdapter : BaseAdapter<NoticeBean, NoticeListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notice, parent, false))

    class ViewHolder(itemView: View) : BaseAdapter.ViewHolder<NoticeBean>(itemView) {
        private val icon: ImageView = itemView.findViewById(R.id.icon)
        private val name: TextView = itemView.findViewById(R.id.name)
        private val text: TextView = itemView.findViewById(R.id.noticeText)
        private val moment: TextView = itemView.findViewById(R.id.momentText)

        init {
            icon.setOnClickListener(this)
            itemView.setOnClickListener(this)
        }

        override fun bind(data: NoticeBean) {
            icon.loadImage(data.sender?.icon)
            name.text = data.sender?.name
            // Only type 2 puts data.text into the comment wording; type 1, or any other value,
            // shows the liked string.
            text.text = if (data.type == 2) itemView.context.getString(R.string.notice_commented, data.text)
            else itemView.context.getString(R.string.notice_liked)
            moment.text = data.moment?.text
        }

        // Nothing to release, since the next bind overwrites the image and every text.
        override fun onRecycled() {}
    }
}
