package com.drarivio.pati.ui.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R
import com.drarivio.pati.databinding.PopChatReportItemBinding
import com.drarivio.pati.interf.ItemClickListener

/**
 * Shows a list of report title strings; the list may start as null and is replaced only through
 * setData.
 */
class ChatReportAdapter(
    private var mData: List<String>?,
    private var itemClickListener: ItemClickListener<String>
) : RecyclerView.Adapter<ChatReportAdapter.ViewHolder>() {
    inner class ViewHolder(var binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * When mData is null, no title or position is written, but pending bindings still run.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        mData?.let {
            (holder.binding as PopChatReportItemBinding).reportTitle = it[position]
            (holder.binding as PopChatReportItemBinding).position = position
        }
        /**
         * Applies the binding values now rather than on the next frame, so a recycled row shows
         * its new title at once.
         */
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: PopChatReportItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.pop_chat_report_item, parent, false
            )
        // The listener is set once per created holder, and recycled rows keep it.
        binding.itemClick = itemClickListener
        return ViewHolder(binding)
    }

    fun setData(newData: List<String>) {
        // First load: with no old list there is nothing to diff, so every row is reported as
        // inserted; for example, three titles insert positions 0 to 2.
        if (mData == null) {
            mData = newData
            notifyItemRangeInserted(0, newData.size)
        } else {
            val diffResult =
                DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                    override fun areItemsTheSame(
                        oldItemPosition: Int,
                        newItemPosition: Int
                    ): Boolean {
                        // Identity and content both use string equality, so a title that stays in
                        // the list counts as unchanged, and only moves, inserts and removals are
                        // dispatched.
                        return mData!![oldItemPosition] == newData[newItemPosition]
                    }

                    override fun getOldListSize(): Int {
                        return mData!!.size
                    }

                    override fun getNewListSize(): Int {
                        return newData.size
                    }

                    override fun areContentsTheSame(
                        oldItemPosition: Int,
                        newItemPosition: Int
                    ): Boolean {
                        return mData!![oldItemPosition] == newData[newItemPosition]
                    }
                })
            // This must come after calculateDiff, whose callbacks read the old mData, and before
            // dispatch, so the adapter reports the new size while the notify calls run.
            mData = newData
            diffResult.dispatchUpdatesTo(this)
        }
    }

    override fun getItemCount(): Int {
        // Zero rows until setData first runs.
        return mData?.size ?: 0
    }
}
