/*
 * Adapter for the address list. Each row binds a PoiItemBean's title, snippet and selection mark,
 * and the holder itself listens for taps on the whole row.
 */
package com.drarivio.pati.ui.moment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseAdapter
import com.drarivio.pati.utils.location.PoiItemBean

/** The address screen's places: name, address line and a mark on the chosen one; a tap reports the row. */
class MomentAddressAdapter : BaseAdapter<Any, MomentAddressAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_moment_address, parent, false))

    class ViewHolder(itemView: View) : BaseAdapter.ViewHolder<Any>(itemView) {
        private val title: TextView = itemView.findViewById(R.id.addressTitle)
        private val snippet: TextView = itemView.findViewById(R.id.addressSnippet)
        private val selected: View = itemView.findViewById(R.id.addressSelected)

        init {
            itemView.setOnClickListener(this)
        }

        override fun bind(data: Any) {
            // Items are typed Any, but each must be a PoiItemBean; any other item throws a
            // ClassCastException here.
            val place = data as PoiItemBean
            title.text = place.title
            snippet.text = place.snippet
            // An empty or null snippet hides its line, so the title stands alone.
            snippet.visibility = if (place.snippet.isNullOrEmpty()) View.GONE else View.VISIBLE
            // INVISIBLE rather than GONE keeps the mark's space, so chosen and other rows line up.
            selected.visibility = if (place.isSelected) View.VISIBLE else View.INVISIBLE
        }

        override fun onRecycled() {}
    }
}
