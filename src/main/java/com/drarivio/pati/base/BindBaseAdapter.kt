/*
 * Keeps its own copy of the rows in items. setData computes a DiffUtil diff between a snapshot of
 * the old list and a copy of the new one, swaps the contents, then dispatches the changes. Each
 * row holder inflates the binding class found by reflection, gets its click listeners once, and is
 * filled through bindItem on each bind.
 */
package com.drarivio.pati.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.ParameterizedType

/**
 * Adapter whose rows are data binding layouts. The binding class is the second type argument of
 * the concrete adapter; its static inflate(LayoutInflater, ViewGroup, boolean) builds each row.
 * setData diffs the new list against the shown one and sends the changes to this adapter.
 */
abstract class BindBaseAdapter<T, VB : ViewDataBinding> :
    RecyclerView.Adapter<BindBaseAdapter.BindViewHolder<VB>>() {

    class BindViewHolder<VB : ViewDataBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    /**
     * Shown by reference through getItems; changes made through that list reach the RecyclerView
     * only when the caller sends its own notify call.
     */
    private val items: MutableList<T> = ArrayList()

    /** Fills the row's binding for the item at position. */
    abstract fun VB.bindItem(item: T, position: Int)

    /** Runs once per created row, to hand the row's binding its click listeners. */
    open fun VB.bindClickListener() {}

    /**
     * Defaults to equality for both checks. A subclass that compares ids here lets an edited item
     * be treated as changed rather than removed and reinserted.
     */
    open fun areItemsTheSame(oldItem: T, newItem: T, oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItem == newItem

    open fun areContentsTheSame(oldItem: T, newItem: T, oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItem == newItem

    fun getItems(): MutableList<T> = items

    fun getItem(position: Int): T = items[position]

    fun indexOfItem(item: T): Int = items.indexOf(item)

    /** Replaces the shown items; a null list clears them. */
    fun setData(data: List<T>?) {
        // Copied because items is cleared before the diff is dispatched.
        val oldList = ArrayList(items)
        // Copied so that later edits to the caller's list do not change the shown rows.
        val newList = data?.toList() ?: emptyList()
        // Runs on the calling thread. With old [A, B] and new [B, C], it yields a removal at 0 and
        // an insertion at 1.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldList.size
            override fun getNewListSize() = newList.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                areItemsTheSame(oldList[oldItemPosition], newList[newItemPosition], oldItemPosition, newItemPosition)
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                areContentsTheSame(oldList[oldItemPosition], newList[newItemPosition], oldItemPosition, newItemPosition)
        })
        // The list is replaced before dispatching, because RecyclerView reads the new item count
        // and rows while it handles the notices.
        items.clear()
        items.addAll(newList)
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindViewHolder<VB> {
        @Suppress("UNCHECKED_CAST")
        val binding = bindingClass().getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
        // Called once per created holder and not per bind, since holders are reused for other
        // positions.
        binding.bindClickListener()
        return BindViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindViewHolder<VB>, position: Int) {
        holder.binding.bindItem(items[position], position)
        // Applies the bound values right away rather than on the next frame, so the row is correct
        // as soon as it is measured.
        holder.binding.executePendingBindings()
    }

    /**
     * Stops at the class that directly extends BindBaseAdapter, whose second type argument must be
     * a concrete binding class; a type variable there fails the cast.
     */
    private fun bindingClass(): Class<*> {
        var type: Class<*> = javaClass
        while (true) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType && superType.rawType == BindBaseAdapter::class.java) {
                return superType.actualTypeArguments[1] as Class<*>
            }
            type = type.superclass
        }
    }
}
