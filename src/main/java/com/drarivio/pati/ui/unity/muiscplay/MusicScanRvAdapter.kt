/*
 * Shows folder rows through data binding. Each row gets its MusicDirBean, its position and the
 * fragment's click and checked listeners. setData swaps in a new list: the first fill is reported
 * as a range insert, and every later list is compared with DiffUtil so only the changed rows
 * update.
 */
package com.drarivio.pati.ui.unity.muiscplay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R
import com.drarivio.pati.databinding.FragmentMusicScanItemBinding
import com.drarivio.pati.interf.CheckedChangedListener
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.MusicDirBean

/**
 * @Description:音乐扫描文件夹列表Rv
 */
class MusicScanRvAdapter(
    mData: List<MusicDirBean>?,
    itemClickListener: ItemClickListener<MusicDirBean>,
    checkedChangedListener: CheckedChangedListener<MusicDirBean>
) :
    RecyclerView.Adapter<MusicScanRvAdapter.MusicPlayViewHolder>() {
    /**
     * Stays null until the first setData call, and getItemCount reports 0 while it is null.
     */
    private var items: List<MusicDirBean>? = mData

    private var itemListener: ItemClickListener<MusicDirBean> = itemClickListener
    private var checkedListener: CheckedChangedListener<MusicDirBean> = checkedChangedListener

    /**
     * executePendingBindings applies the new bean and position right away, so a recycled row does
     * not show the old folder for a frame.
     */
    override fun onBindViewHolder(holder: MusicPlayViewHolder, position: Int) {
        items?.let {
            (holder.binding as FragmentMusicScanItemBinding).setMusicDirBean(it[position])
            (holder.binding as FragmentMusicScanItemBinding).position = position
        }
        holder.binding.executePendingBindings()
    }

    /**
     * The listeners are the same for every row, so they are set once per holder; the row's bean
     * reaches them through the binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicPlayViewHolder {
        val binding = DataBindingUtil.inflate<FragmentMusicScanItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.fragment_music_scan_item, parent, false
        )
        (binding as FragmentMusicScanItemBinding)
            .setItemClickListener(itemListener)
        binding.setCheckedChangedListener(checkedListener)
        return MusicPlayViewHolder(binding)
    }

    fun setData(newData: List<MusicDirBean>) {
        val oldItems = items
        // First fill: for 4 folders this notifies an insert of positions 0 to 3 and skips diffing.
        if (oldItems == null) {
            items = newData
            notifyItemRangeInserted(
                0,
                newData.size
            )
            return
        }
        
        // Rows match by name and count as unchanged when the beans are equal. For example, old
        // [A,B] and new [B,C] give a removal of A and an insertion of C, and B is kept.
        val diffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldItems.size
            
            override fun getNewListSize(): Int = newData.size
            
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // 用于判断是否是同一个 item（比较主键）
                return oldItems[oldItemPosition].name == newData[newItemPosition].name
            }
            
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // 用于判断 item 内容是否变化（比较数据）
                return oldItems[oldItemPosition] == newData[newItemPosition]
            }
        }
        val diffResult: DiffUtil.DiffResult =
            DiffUtil.calculateDiff(diffCallback)
        // items is replaced before dispatchUpdatesTo, so any rebinding it causes reads the new
        // list at the new positions.
        items = newData
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        var count: Int = 0
        if (items != null)
            count = items!!.size
        return count
    }

    /**
     * The holder keeps a general ViewDataBinding, which onBindViewHolder casts back to the item
     * binding.
     */
    inner class MusicPlayViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: ViewDataBinding = binding
    }
}
