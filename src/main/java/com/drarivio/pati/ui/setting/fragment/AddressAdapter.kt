/*
 * Lists RowsBean regions, using an address row layout for "province" and "city" levels and a
 * location row layout for everything else. Holders refresh their views only when a different
 * RowsBean is bound. Address rows mark the region that matches the current user's saved province
 * or city.
 */
package com.drarivio.pati.ui.setting.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseAdapter
import com.drarivio.pati.model.RowsBean
import com.drarivio.pati.view.LabelBarView
import com.drarivio.pati.account.UserManager

class AddressAdapter : BaseAdapter<RowsBean, AddressAdapter.ViewHolder>() {

    companion object {
        const val viewTypeLocation = 1
        const val viewTypeAddress = 2

    }

    override fun getItemViewType(position: Int): Int {
        // For example, level "city" gives viewTypeAddress (2), while any other level gives
        // viewTypeLocation (1).
        return when(getItem(position).level) {
            "province", "city" -> {
                viewTypeAddress
            }
            else -> viewTypeLocation
        }
    }

    /**
     * Two rows count as the same item when their adcode matches, whatever their name or level.
     */
    override fun isSameItem(oldData: RowsBean, newData: RowsBean): Boolean {
        return oldData.adcode == newData.adcode
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        // Any view type other than viewTypeAddress gets a location holder, matching the else
        // branch of getItemViewType.
        when(viewType) {
            viewTypeAddress -> {
                holder = AddressViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.address_item, parent,
                        false
                    )
                )
                return holder
            }
            else -> {
                holder = LocationViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.address_location_item, parent,
                        false
                    )
                )
                return holder
            }
        }
    }

    open class ViewHolder(itemView: View) : BaseAdapter.ViewHolder<RowsBean>(itemView) {
        var data: RowsBean? = null
            get() = field
            set(value) {
                // The comparison uses equals, so binding an equal RowsBean again skips
                // onDataChanged and leaves the views unchanged.
                if(field != value) {
                    field = value
                    onDataChanged()
                }
            }

        init {
            // The holder itself is the click listener for the whole row.
            itemView.setOnClickListener(this)
        }

        override fun bind(data: RowsBean) {
            this.data = data
        }

        override fun onRecycled() {}

        open fun onDataChanged() {}
    }

    class AddressViewHolder(itemView: View) : ViewHolder(itemView) {

        private val addressBar: LabelBarView = itemView.findViewById(R.id.addressItem)

        init {
            // The bar is registered too, so a tap on it reaches the same handler as a tap on the
            // row.
            addressBar.setOnClickListener(this)
        }

        override fun onDataChanged() {
            addressBar.setTitle(data?.name ?: "")
            // Province rows are checked against the user's province and city rows against the
            // user's city. Every other case clears the subtitle, so a reused holder does not keep
            // an old "selected" label.
            if(data?.level == "province" && data?.name == UserManager.getSelf().province) {
                addressBar.setTvSubtitle("已选地区")
            } else if (data?.level == "city" && data?.name == UserManager.getSelf().city) {
                addressBar.setTvSubtitle("已选地区")
            } else {
                addressBar.setTvSubtitle("")
            }
        }
    }

    class LocationViewHolder(itemView: View) : ViewHolder(itemView) {

        private val locationBar: LabelBarView = itemView.findViewById(R.id.locationItem)

        init {
            locationBar.setOnClickListener(this)
        }

        override fun onDataChanged() {
            // A null name shows as empty text.
            locationBar.setTitle(data?.name ?: "")
        }
    }
}
