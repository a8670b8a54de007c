/*
 * Shows share icons through BaseAdapter's list diffing, with data reading or replacing the whole
 * list. Each holder sets the icon from its drawable resource and marks it selected or not. Row
 * taps go to BaseAdapter through the holder's listener.
 */
package com.drarivio.pati.ui.topic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseAdapter
import com.drarivio.pati.model.ShareIconBean

/** The show preview's share targets: each icon drawn selected or not; a tap is reported with its position. */
class PreviewShareAdapter : BaseAdapter<ShareIconBean, PreviewShareAdapter.ViewHolder>() {

    var data: List<ShareIconBean>
        get() = getCurrentItems()
        set(value) = submitList(value)

    /**
     * A change in isSelect alone makes the contents differ, so the row is rebound with its new
     * selection.
     */
    override fun isContentSame(oldData: ShareIconBean, newData: ShareIconBean): Boolean =
        oldData == newData && oldData.isSelect == newData.isSelect

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_preview_share, parent, false))

    class ViewHolder(itemView: View) : BaseAdapter.ViewHolder<ShareIconBean>(itemView) {
        private val icon: ImageView = itemView.findViewById(R.id.previewShareIcon)

        init {
            itemView.setOnClickListener(this)
        }

        override fun bind(data: ShareIconBean) {
            icon.setImageResource(data.img)
            // A null isSelect draws as not selected.
            icon.isSelected = data.isSelect == true
        }

        override fun onRecycled() {}
    }
}
