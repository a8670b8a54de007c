/*
 * Grid adapter for the editor's media. MomentSendStateObserver sets covers and then submits the
 * media list, which may end with an empty add cell. Each holder switches its views between add
 * cell, picture and video. It registers itself as the click listener on whichever parts that item
 * makes active.
 */
package com.drarivio.pati.ui.moment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseAdapter
import com.drarivio.pati.ext.loadImage
import com.drarivio.pati.ui.album.util.MediaTypes

/**
 * The editor's media grid. Each item is a picture or video link; an empty item is the add cell.
 * Taps on the picture, the play button, the add cell and the remove button are reported with their
 * position.
 */
class MomentSendAdapter : BaseAdapter<String, MomentSendAdapter.ViewHolder>() {

    /** Every item, the add cell ("") included. */
    fun getItems(): List<String> = getCurrentItems()

    /** The video covers, shown in place of the video. */
    var covers: List<String>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_moment_send, parent, false), this)

    class ViewHolder(itemView: View, private val adapter: MomentSendAdapter) : BaseAdapter.ViewHolder<String>(itemView) {
        private val card: View = itemView.findViewById(R.id.momentAddCard)
        private val image: ImageView = itemView.findViewById(R.id.momentImgItem)
        private val add: View = itemView.findViewById(R.id.momentAdd)
        private val play: View = itemView.findViewById(R.id.momentPlay)
        private val remove: View = itemView.findViewById(R.id.momentRemove)

        override fun bind(data: String) {
            val isAdd = data.isEmpty()
            val isVideo = MediaTypes.isVideo(data)
            add.visibility = if (isAdd) View.VISIBLE else View.GONE
            image.visibility = if (isAdd) View.GONE else View.VISIBLE
            play.visibility = if (isVideo) View.VISIBLE else View.GONE
            remove.visibility = if (isAdd) View.GONE else View.VISIBLE
            // The card listens only on the add cell and the image only on media, so one tap is
            // never reported twice. A reused holder also drops the listener it no longer needs.
            card.setOnClickListener(if (isAdd) this else null)
            image.setOnClickListener(if (isAdd) null else this)
            // Play and remove always listen, but they are hidden on cells where they don't apply.
            play.setOnClickListener(this)
            remove.setOnClickListener(this)
            // A video loads the first cover (null when there are no covers), a picture loads its
            // own link, and the add cell loads nothing.
            if (!isAdd) image.loadImage(if (isVideo) adapter.covers?.firstOrNull() else data)
        }

        override fun onRecycled() {}
    }
}
