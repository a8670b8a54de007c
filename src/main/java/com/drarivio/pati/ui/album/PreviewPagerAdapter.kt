/*
 * Supplies a ViewPager with one PreviewItemFragment per Item in a local list. Callers append items
 * with addItems, look them up by index with getItemAt, and drop them with removeItem, which
 * notifies the pager so it rebuilds its pages. An optional listener hears each index the pager
 * makes primary.
 */
package com.drarivio.pati.ui.album

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.drarivio.pati.model.album.Item

internal class PreviewPagerAdapter(manager: FragmentManager, private val primaryItemListener: OnPrimaryItemSetListener?) : FragmentStatePagerAdapter(manager) {

    private val items: ArrayList<Item> = ArrayList()

    /**
     * Appends without notifying, so the caller must call notifyDataSetChanged afterwards for the
     * pager to see the new count.
     */
    fun addItems(items: List<Item>) {
        this.items.addAll(items)
    }

    fun getItemAt(position: Int): Item? {
        if (items.size > position) {
            return items[position]
        }

        return null
    }

    fun removeItem(position: Int) {
        this.items.removeAt(position)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Fragment = PreviewItemFragment.newInstance(items[position])

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        primaryItemListener?.onPrimaryItemSet(position)
    }

    interface OnPrimaryItemSetListener {
        fun onPrimaryItemSet(position: Int)
    }

    // POSITION_NONE: every page is rebuilt on notifyDataSetChanged, so removed items disappear
    override fun getItemPosition(`object`: Any): Int {
        return - 2
    }

}
