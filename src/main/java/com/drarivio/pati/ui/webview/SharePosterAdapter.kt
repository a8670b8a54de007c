/*
 * Adapter that shows share targets as rows of an icon and a label. Each holder keeps its current
 * item and redraws only when bind hands it a different one. isContentSame lets BaseAdapter compare
 * two items by their image resource alone.
 */
package com.drarivio.pati.ui.webview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseAdapter
import com.drarivio.pati.model.ShareIconBean

class SharePosterAdapter : BaseAdapter<ShareIconBean, SharePosterAdapter.ViewHolder>() {
    override fun isContentSame(oldData: ShareIconBean, newData: ShareIconBean): Boolean {
        // Items with the same img but different text are reported as the same content.
        return oldData.img == newData.img
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.row_share_poster_layout,parent,false)
        return ViewHolder(itemView)
    }

    class ViewHolder(itemView:View) : BaseAdapter.ViewHolder<ShareIconBean>(itemView){
        var shareIcon : ShareIconBean?=null
            set(value) {
                // Binding an equal item again skips the redraw; equality is ShareIconBean's own
                // equals.
                if (field != value){
                    field = value
                    updateViews()
                }
            }

        private val iconView: ImageView  = itemView.findViewById(R.id.img)
        private val textView: TextView = itemView.findViewById(R.id.text)


        init {
            // Clicks on the icon go to this holder's own onClick.
            iconView.setOnClickListener(this)
        }

        private fun updateViews(){
            shareIcon?.apply {
                // A zero or negative img counts as no icon, so the view keeps whatever image it
                // showed before, possibly one from a recycled row.
                if (img > 0){
                    iconView.setImageResource(img)
                }
                textView.text = text
            }
        }

        override fun onRecycled() {
        }

        override fun bind(data: ShareIconBean) {
            shareIcon = data
        }
    }
}
