/*
 * RecyclerView adapter that shows a list of PayProductBean as selectable rows, each with its gold
 * count and a price formatted in yuan to two decimals. Selection is one index held in
 * selectedPosition. updateSelection changes that index and refreshes the old and new rows, so
 * onBindViewHolder applies the selected state again. setData inserts the whole list on the first
 * call and diffs against the current list after that. Each binding gets the click listener when it
 * is created, but a click does not change the selection here; the listener's owner must call
 * updateSelection.
 */
package com.drarivio.pati.ui.unity.pay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R
import com.drarivio.pati.databinding.PayPopWindowItemBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.PayProductBean
import app.common.core.util.AmountUtils
import java.text.DecimalFormat

/**
 * desc   : 对于每个条目的点击逻辑可以如下处理：
a.传递条目的坐标
b.根据传递的坐标控制变量
c.根据该变量来控制显示的样式
 */
class PayRvAdapter(
    mData: List<PayProductBean>?,

    private var selectedPosition: Int = -1,

    private var itemClickListener: ItemClickListener<PayProductBean>

) : RecyclerView.Adapter<PayRvAdapter.PayViewHolder>() {

    /**
     * Stays null until the first setData if the adapter was built with null. The private setter
     * means only setData replaces it, which keeps the list and the notify calls in step.
     */
    var mData: List<PayProductBean>? = mData
        private set

    /**
     * -1 means "none" for either argument, and that refresh is skipped. For example,
     * updateSelection(2, 5) redraws rows 2 and 5, and updateSelection(2) clears the selection and
     * redraws only row 2.
     */
    fun updateSelection(lastPosition: Int = -1, currPosition: Int = -1) {
        // Stored before notifying so the rebinds that follow read the new index.
        selectedPosition = currPosition
        // 刷新上一次选中的position
        if (lastPosition != -1) {
            notifyItemChanged(lastPosition)
        }
        if (currPosition != -1) {
            notifyItemChanged(currPosition)
        }
    }

    /**
     * Returns null only when there is no list; an index out of range on a non-null list still
     * throws.
     */
    fun getItem(position: Int): PayProductBean? {
        return mData?.get(position)
    }

    override fun getItemCount(): Int {
        return mData?.size ?: 0
    }

    override fun onBindViewHolder(holder: PayViewHolder, position: Int) {
        mData?.let {
            val binding = holder.binding as PayPopWindowItemBinding

            val payPopItemMainCl = binding.payPopItemMainCl
            //绑定实体  跟数据索引
            binding.payProductBean = getItem(position)
            binding.position = position
            // 可以在bindViewHolder方法中设置条目的选中样式，只需判断该索引位置与点击的索引位置是否一致即可
            if (selectedPosition == position) {
                payPopItemMainCl.isSelected = true
                binding.payPopItemDepositNumber.isSelected = true
                binding.payPopItemDepositMoney.isSelected = true
            } else {
                payPopItemMainCl.isSelected = false
                binding.payPopItemDepositNumber.isSelected = false
                binding.payPopItemDepositMoney.isSelected = false
            }

            binding.payPopItemDepositNumber.text = it[position].golds.toString()
            // The "0.00" pattern always gives two decimals, so a yuan value of 6 shows as "￥
            // 6.00".
            binding.payPopItemDepositMoney.text = "￥ " +
                    DecimalFormat("0.00").format(
                        AmountUtils.toYuan(
                            it[position].price
                        )
                    )
        }
        // Runs even when mData is null, and flushes the payProductBean and position variables at
        // once instead of on the next frame.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayViewHolder {
        val binding = DataBindingUtil.inflate<PayPopWindowItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.pay_pop_window_item,
            parent,
            false
        )
        //设置点击监听
        binding.itemClickListener = itemClickListener
        return PayViewHolder(binding)
    }

    /**
     * 刷新数据
     */
    fun setData(newData: List<PayProductBean>) {
        val data = mData
        // On the first load there is nothing to diff against, so the whole range is reported as
        // inserted.
        if (data == null) {
            // 初始化数据
            mData = newData
            // list刷新的数据
            notifyItemRangeInserted(0, newData.size)
        } else {
            val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return data.size
                }

                override fun getNewListSize(): Int {
                    return newData.size
                }

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    // Rows are matched by name, so a changed name counts as a removal plus an
                    // insertion, not an update.
                    return data[oldItemPosition].name == newData[newItemPosition].name
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return data[oldItemPosition] == newData[newItemPosition]
                }
            })
            // The list is swapped before dispatching, so rebinds triggered by the diff read the
            // new data.
            mData = newData
            diffResult.dispatchUpdatesTo(this)
        }

    }

    /**
     * 绑定holder
     */
    inner class PayViewHolder(var binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)

}
