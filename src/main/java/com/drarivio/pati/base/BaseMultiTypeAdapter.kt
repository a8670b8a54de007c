/*
 * RecyclerView adapter for mixed item types that keeps its items in an AsyncListDiffer and lets
 * subclasses pick a binding per view type. createBinding makes the binding for a view type,
 * bindItem fills it for an item, and a shared holder only carries the binding.
 */
package com.drarivio.pati.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList

abstract class BaseMultiTypeAdapter<T> : RecyclerView.Adapter<BaseMultiTypeAdapter.MultiTypeViewHolder>() {

    abstract fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding

    /**
     * Identity defaults to equals and contents to reference identity, so an equal but new instance
     * is rebound in place.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return isSameItem(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return isContentSame(oldItem, newItem)
        }
    }

    private val differ = AsyncListDiffer(this, diffCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiTypeViewHolder {
        return MultiTypeViewHolder(createBinding(parent, viewType))
    }

    abstract fun MultiTypeViewHolder.bindItem(holder: MultiTypeViewHolder, item: T, position: Int)

    override fun onBindViewHolder(holder: MultiTypeViewHolder, position: Int) {
        holder.bindItem(holder, getItem(position),position)
        // Applies the binding now rather than on the next frame, so the row is measured with its
        // new data in this layout pass.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    fun addData(data: List<T>?, position: Int? = null) {
        if (data.isNullOrEmpty()) {
            return
        }
        val newList = LinkedList(differ.currentList)
        if (position != null) {
            // Position is clamped to the list: a negative value inserts at the front and a value
            // past the end appends, so 7 on a three-item list adds at 3.
            newList.addAll(
                if (position >= 0)
                    if (position >= newList.size) newList.size else position
                else
                    0, data)
            differ.submitList(newList)
        } else {
            newList.addAll(data)
            differ.submitList(newList)
        }
    }

    fun submitList(data: List<T>?) {
        // A null list clears the adapter; otherwise the copy hands the differ a new instance each
        // time, one the caller cannot change later.
        differ.submitList(data?.let { LinkedList(it) })
    }

    open fun isSameItem(oldData: T, newData: T): Boolean {
        return oldData == newData
    }

    open fun isContentSame(oldData: T, newData: T): Boolean {
        return oldData === newData
    }

    fun getCurrentItems(): MutableList<T> {
        return differ.currentList
    }

    fun getItem(position: Int): T {
        return differ.currentList[position]
    }

    class MultiTypeViewHolder constructor(var binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * attachToParent is false because RecyclerView adds the row itself.
     */
    open fun <K: ViewDataBinding> inflateBinding(parent: ViewGroup, @LayoutRes layoutId: Int): K {
        val binding = DataBindingUtil.inflate<K>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        )
        return binding
    }

}
