/*
 * Base RecyclerView adapter that keeps its items in an AsyncListDiffer, which diffs each new list
 * off the main thread, and binds them to typed view holders. submitList and addData feed the
 * differ while latestList tracks the newest list handed over, and reads go through the differ's
 * current list. One Listener is copied onto each holder when it is bound and cleared on recycle.
 * Holders pass item clicks to it, and the adapter forwards window attach and detach events.
 */
package com.drarivio.pati.base

import android.view.View
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList

@Deprecated(
    message = "BaseAdapter is Deprecated",
    replaceWith = ReplaceWith("BindBaseAdapter<T,VB>",
        imports = ["BindBaseAdapter"])
)
abstract class BaseAdapter<T, VH : BaseAdapter.ViewHolder<T>> : RecyclerView.Adapter<VH>() {

    private var listener: Listener? = null

    interface Listener {
        fun onItemClick(position: Int)

        fun onViewClick(position: Int, view: View)

        fun onViewAttachedToWindow(viewHolder: ViewHolder<*>)

        fun onViewDetachedFromWindow(viewHolder: ViewHolder<*>)
    }

    /**
     * Identity defaults to equals and contents to reference identity, so an equal but new instance
     * keeps its row and is still rebound.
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

    /** The list last handed to the differ, whose currentList lags behind it until the diff is done. */
    private var latestList: List<T> = emptyList()

    abstract class ViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        private var listener: Listener? = null

        init {
            itemView.setOnClickListener {
                dispatchItemClick(it)
            }
        }

        // adapterPosition can be RecyclerView.NO_POSITION (-1) once the holder's item is gone, and
        // the listener receives that value unchanged.
        private fun dispatchItemClick(it: View) {
            val listener = listener
            listener?.onItemClick(adapterPosition)
        }

        abstract fun bind(data: T)

        abstract fun onRecycled()

        fun getListener(): Listener? {
            return listener
        }

        open fun onAttached() {

        }

        open fun onDetached() {

        }


        fun setListener(listener: Listener?) {
            this.listener = listener
        }

        override fun onClick(v: View?) {
            v?.also {
                listener?.onViewClick(adapterPosition, it)
            }
        }

    }

    /**
     * Holder hooks run before the listener on attach and after it on detach, so the listener sees
     * the holder between onAttached and onDetached.
     */
    override fun onViewAttachedToWindow(holder: VH) {
        holder.onAttached()
        listener?.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        listener?.onViewDetachedFromWindow(holder)
        holder.onDetached()
    }


    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.setListener(listener)
        val currentList = differ.currentList
        // Positions past the end of the current list are skipped, and the holder keeps its old
        // data.
        if (currentList!=null && position < currentList.size){
            holder.bind(currentList[position])
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onViewRecycled(holder: VH) {
        holder.onRecycled()
        holder.setListener(null)
    }

    fun addData(data: List<T>?, position: Int? = null) {
        if (data.isNullOrEmpty()) {
            return
        }
        // Built from latestList rather than the differ's list: with [a] shown, addData([b]) then
        // addData([c]) before the first diff ends gives [a, b, c] instead of dropping b.
        val newList = LinkedList(latestList)
        latestList = newList
        if (position != null) {
            // Position is clamped: -3 becomes 0, 10 on a four-item list becomes 4 (append), and 2
            // inserts before the third item.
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

    fun submitList(data: List<T>) {
        latestList = LinkedList(data)
        differ.submitList(latestList)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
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

    fun getListener(): Listener? {
        return listener
    }

    fun getItem(position: Int): T {
        return differ.currentList[position]
    }

}
