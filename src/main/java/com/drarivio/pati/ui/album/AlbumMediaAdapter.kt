/*
 * Binds one album's items into grid cells and routes taps to listeners set by the host. When the
 * album is the all-media album and capture is on, position 0 is a camera cell and every item moves
 * one place down, so positions and item indexes differ by that offset. The selection lives in the
 * shared SelectedItemCollection; toggle changes it, redraws every cell and tells
 * checkStateListener. setItems replaces the whole list.
 */
package com.drarivio.pati.ui.album

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.core.base.ui.album.SelectionSpec
import com.bumptech.glide.Glide
import com.drarivio.pati.R
import com.drarivio.pati.model.album.Album
import com.drarivio.pati.model.album.Item
import com.drarivio.pati.model.album.SelectedItemCollection

/**
 * The media grid of one album. A tap on a cell's check box picks or unpicks it (up to the spec's
 * maximum), a tap elsewhere opens it; the all-media album starts with a camera cell when capture
 * is on.
 */
class AlbumMediaAdapter(
    private val album: Album,
    private val selectedCollection: SelectedItemCollection,
) : RecyclerView.Adapter<AlbumMediaAdapter.MediaViewHolder>() {

    interface CheckStateListener {
        fun onUpdate()
    }

    interface OnMediaClickListener {
        fun onMediaClick(album: Album?, item: Item?, adapterPosition: Int)
    }

    interface OnPhotoCapture {
        fun capture()
    }

    var checkStateListener: CheckStateListener? = null
    var onMediaClickListener: OnMediaClickListener? = null
    var onPhotoCapture: OnPhotoCapture? = null

    private val items = ArrayList<Item>()
    private val spec = SelectionSpec.getInstance()
    /**
     * Recomputed on every call, so a spec change takes effect on the next count or bind.
     */
    private val hasCapture: Boolean get() = album.isAll && spec.isImageCaptureEnabled

    fun setItems(list: List<Item>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * For example, 10 items in the all-media album with capture on give 11 cells.
     */
    override fun getItemCount(): Int = items.size + if (hasCapture) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder =
        MediaViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.media_grid_item, parent, false))

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        // Views are recycled, so every property set in this branch is set again in the item branch
        // below, and the other way round.
        if (hasCapture && position == 0) {
            holder.checkView.visibility = View.GONE
            holder.thumbnail.scaleType = ImageView.ScaleType.CENTER
            holder.thumbnail.setImageResource(R.drawable.ic_album_capture)
            holder.itemView.setOnClickListener { onPhotoCapture?.capture() }
            return
        }
        // Skips the camera cell: with capture shown, position 1 maps to items[0].
        val item = items[position - if (hasCapture) 1 else 0]
        holder.checkView.visibility = View.VISIBLE
        holder.checkView.isChecked = selectedCollection.isSelected(item)
        holder.thumbnail.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(holder.thumbnail).load(item.contentUri).into(holder.thumbnail)
        holder.itemView.setOnClickListener {
            // The position is read at tap time, not bind time, so it stays current after inserts
            // or moves; it counts the camera cell.
            onMediaClickListener?.onMediaClick(album, item, holder.bindingAdapterPosition)
        }
        holder.checkView.setOnClickListener { toggle(item) }
    }

    private fun toggle(item: Item) {
        if (selectedCollection.isSelected(item)) {
            selectedCollection.remove(item)
        } else {
            // Single selection clears the earlier pick, so the new item replaces it.
            if (spec.isSingleSelection) {
                selectedCollection.asList().forEach { selectedCollection.remove(it) }
            } else if (selectedCollection.count() >= spec.maxSelectable) {
                return
            }
            selectedCollection.add(item)
        }
        // Every cell is redrawn because single selection can uncheck a cell other than the tapped
        // one.
        notifyDataSetChanged()
        checkStateListener?.onUpdate()
    }

    class MediaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.media_thumbnail)
        val checkView: CheckBox = view.findViewById(R.id.check_view)
    }
}
