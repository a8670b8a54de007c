/*
 * Shows a list of path strings in a RecyclerView, using a data-bound item layout for each row. An
 * entry equal to "ADD" hides its image and remove views; any other entry loads its image. setData
 * diffs the old list against the new one with DiffUtil, so the view gets item-level changes
 * instead of a full refresh. The click listener given to the constructor is attached to each
 * binding when its row is created.
 */
package com.drarivio.pati.ui.setting.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.drarivio.pati.R
import com.drarivio.pati.databinding.ItemFeedSendBinding
import com.drarivio.pati.interf.ItemClickListener

import lib.common.view.ext.dpToPx
import com.drarivio.pati.ext.loadImage

class FeedSendAdapter(
    private var mData: List<String>? = null,
    private var itemClickListener: ItemClickListener<String>? = null
) :
    RecyclerView.Adapter<FeedSendAdapter.FansItemViewHolder>() {

    /**
     * Returns null both when no list has been set and when the list is empty.
     */
    fun getItems(): List<String>? {
        return if (mData == null || mData!!.isEmpty()) null else mData
    }

    fun getItem(position: Int): String? {
        // Position is not checked here; an out-of-range index fails when the list is read.
        return if (mData == null || mData!!.isEmpty()) null else mData!![position]
    }

    override fun onBindViewHolder(holder: FansItemViewHolder, position: Int) {
        var item = mData
        if (item != null) {
            holder.binding.path = item[position]
            holder.binding.position = position
            if (item[position] == "ADD") {
                // INVISIBLE rather than GONE, so the "ADD" cell keeps its layout size.
                holder.binding.momentImgItem.visibility = View.INVISIBLE
                holder.binding.momentRemove.visibility = View.INVISIBLE
            } else {
                holder.binding.momentImgItem.visibility = View.VISIBLE
                holder.binding.momentImgItem.loadImage(item[position])
                holder.binding.momentRemove.visibility = View.VISIBLE
            }
        }


        // Applies the new path and position at once, so a recycled row does not draw its old
        // values for a frame.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FansItemViewHolder {
        val binding: ItemFeedSendBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_feed_send,
            parent, false
        )
        binding.itemClickListener = itemClickListener
        return FansItemViewHolder(binding)
    }

    fun setData(newData: List<String>) {
        if (this.mData != null) {
            val oldData = this.mData!!
            // The diff runs on the calling thread, and its cost grows with the sizes of both
            // lists.
            val diffResult =
                DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun areItemsTheSame(
                        oldItemPosition: Int,
                        newItemPosition: Int
                    ): Boolean {
                        // Identity and content both use string equality, so two equal entries,
                        // such as two empty strings, cannot be told apart.
                        return oldData[oldItemPosition] == newData[newItemPosition]
                    }

                    override fun getOldListSize(): Int {
                        return oldData.size
                    }

                    override fun getNewListSize(): Int {
                        return newData.size
                    }

                    override fun areContentsTheSame(
                        oldItemPosition: Int,
                        newItemPosition: Int
                    ): Boolean {
                        return oldData[oldItemPosition] == newData[newItemPosition]
                    }
                })
            // mData is swapped before dispatch, so any item counts or binds triggered by the
            // updates read the new list.
            this.mData = newData
            diffResult.dispatchUpdatesTo(this)
        } else {
            this.mData = newData
            // The first call reports all entries as inserted, starting at 0.
            notifyItemRangeInserted(0, newData.size)
        }
    }

    override fun getItemCount(): Int {
        return if (mData != null) mData!!.size else 0
    }

    inner class FansItemViewHolder(var binding: ItemFeedSendBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Converts 50 dp to pixels with the row's context, once for each holder.
         */
        var itemPadding: Int = itemView.context.dpToPx(50)

    }
}
