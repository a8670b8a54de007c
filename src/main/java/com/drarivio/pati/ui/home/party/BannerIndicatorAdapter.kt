/*
 * Drives a row of banner page indicators in which the entry at selectPos is drawn selected through
 * the indicator view's selected state. setData replaces the list, either announcing a full insert
 * when no list existed yet or diffing the old entries against the new ones. setSelectedPosition
 * moves the highlight by refreshing only the previously selected row and the newly selected one.
 */
package com.drarivio.pati.ui.home.party

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R
import com.drarivio.pati.databinding.HomeFragmentPartyBannnerIndicatorItemLayoutBinding
import lib.common.view.ext.dpToPx

class BannerIndicatorAdapter(
    private var mData: List<Int>? = null,
    private var selectPos: Int = 0
) :
    RecyclerView.Adapter<BannerIndicatorAdapter.BannerViewHolder>() {

    /**
     * The selected state is only applied when a list is set, and binding uses the row position,
     * never the Int value stored at it.
     */
    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        mData?.run {
            holder.binding.indicatorTv.isSelected = position == selectPos
        }
        // Runs the pending binding work now instead of waiting for the next frame.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return DataBindingUtil.inflate<HomeFragmentPartyBannnerIndicatorItemLayoutBinding>(
            LayoutInflater.from(parent.context),
            R.layout.home_fragment_party_bannner_indicator_item_layout,
            parent,
            false
        ).run {
            BannerViewHolder(this)
        }
    }

    fun setData(newData: List<Int>) {
        // On the first call mData is null, so all entries are announced as inserted at 0 to
        // size-1. Later calls compare entries by value for both identity and content.
        mData?.also { oldList ->
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int = oldList.size

                override fun getNewListSize(): Int = newData.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return oldList[oldItemPosition] == newData[newItemPosition]
                }

                override fun areContentsTheSame(
                    oldItemPosition: Int,
                    newItemPosition: Int
                ): Boolean {
                    return oldList[oldItemPosition] == newData[newItemPosition]
                }
            }).also {
                // mData must hold the new list before dispatching, because the dispatched notify
                // calls make the RecyclerView read getItemCount and rebind against it.
                mData = newData
                it.dispatchUpdatesTo(this)
            }
        } ?: run {
            mData = newData
            notifyItemRangeInserted(0, newData.size)
        }
    }

    /**
     * For example, moving the selection from 2 to 0 refreshes row 2, which is now unselected, and
     * row 0, which is now selected, and no other rows rebind.
     */
    fun setSelectedPosition(position: Int) {
        val oldSelectedPosition = selectPos
        selectPos = position
        notifyItemChanged(oldSelectedPosition)
        notifyItemChanged(selectPos)
    }

    override fun getItemCount(): Int {
        return mData?.size ?: 0
    }

    inner class BannerViewHolder(var binding: HomeFragmentPartyBannnerIndicatorItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var spacingPx: Int = itemView.context.dpToPx(50)
    }
}
