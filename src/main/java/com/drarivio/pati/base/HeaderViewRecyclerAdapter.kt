/*
 * Wraps an optional adapter between fixed header and footer rows. Positions are mapped by
 * subtracting the header count, and the wrapped adapter's change notices are forwarded with the
 * header count added. Header and footer bindings are turned into holders that are never bound,
 * since their content is set by whoever owns the bindings.
 */
package com.drarivio.pati.base

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the header bindings, then the wrapped adapter's items, then the footer bindings. Headers
 * and footers use view types of -1 and lower (header i is -1 - i, footer i is FOOTER_TYPE - i);
 * the lists are read live, so bindings added later show after the next change notice. Changes
 * that the wrapped adapter announces are passed on shifted by the header count.
 */
class HeaderViewRecyclerAdapter(
    private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?,
    private val headers: List<ViewDataBinding>,
    private val footers: List<ViewDataBinding>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Used only as a marker, so that onBindViewHolder can skip header and footer rows.
     */
    private class FixedViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    init {
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart + headers.size, itemCount)
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
                notifyItemRangeChanged(positionStart + headers.size, itemCount, payload)
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                notifyItemRangeInserted(positionStart + headers.size, itemCount)
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                notifyItemRangeRemoved(positionStart + headers.size, itemCount)
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                for (i in 0 until itemCount) {
                    // A moved range is passed on one item at a time, since RecyclerView has no
                    // range move notice.
                    notifyItemMoved(fromPosition + headers.size + i, toPosition + headers.size + i)
                }
            }
        })
    }

    /**
     * A null wrapped adapter counts as empty, leaving only headers and footers.
     */
    private val innerCount: Int get() = adapter?.itemCount ?: 0

    override fun getItemCount(): Int = headers.size + innerCount + footers.size

    override fun getItemViewType(position: Int): Int = when {
        // With 2 headers, 3 items and 1 footer: positions 0 and 1 give -1 and -2, 2 to 4 use the
        // inner types, and 5 gives FOOTER_TYPE.
        position < headers.size -> -1 - position
        // The inner adapter's view types must stay at 0 or above, or they would be taken for
        // header or footer types.
        position < headers.size + innerCount -> adapter!!.getItemViewType(position - headers.size)
        else -> FOOTER_TYPE - (position - headers.size - innerCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when {
        // -1 maps to header 0 and -2 to header 1. This range allows up to 99_999 headers.
        viewType in FOOTER_TYPE + 1..-1 -> fixedHolder(headers[-1 - viewType])
        // FOOTER_TYPE maps to footer 0 and FOOTER_TYPE - 1 to footer 1.
        viewType <= FOOTER_TYPE -> fixedHolder(footers[FOOTER_TYPE - viewType])
        else -> adapter!!.onCreateViewHolder(parent, viewType)
    }

    /**
     * The binding's root is taken off any previous parent, since a view can have only one parent
     * and a recreated holder would otherwise fail when it is added.
     */
    private fun fixedHolder(binding: ViewDataBinding): RecyclerView.ViewHolder {
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        return FixedViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The inner adapter gets its own position: with 2 headers, position 4 binds its item 2.
        if (holder !is FixedViewHolder) adapter?.onBindViewHolder(holder, position - headers.size)
    }

    companion object {
        /**
         * Sets the border between header and footer view types.
         */
        private const val FOOTER_TYPE = -100000
    }
}
