/*
 * Shows emoji results in a RecyclerView, each row loading the thumbnail gif of an
 * SMOriginAndThumbImage into its image view. Binding goes through bind and setData, which reload
 * only when the item changes; rows without a thumbnail gif are hidden.
 */
package com.drarivio.pati.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseAdapter
import com.drarivio.pati.model.SMOriginAndThumbImage
import app.common.core.helper.ImageLoader

class NativeEmojiInputAdapter : BaseAdapter<SMOriginAndThumbImage, NativeEmojiInputAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
       super.onBindViewHolder(holder,position)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.unity_input_emoji_keyboard_result,parent,false))
    }


    /**
     * The holder registers itself as its row's click listener.
     */
    class ViewHolder(itemView: View) : BaseAdapter.ViewHolder<SMOriginAndThumbImage>(itemView) {

        private var data: SMOriginAndThumbImage? = null
        fun getData(): SMOriginAndThumbImage? {
            return data
        }

        override fun bind(data: SMOriginAndThumbImage) {
           setData(data)
        }

        init {
            itemView.setOnClickListener(this)
        }

        fun setData(value: SMOriginAndThumbImage?) {
            // Compares with !=, that is equals, so binding an equal item again skips the reload; a
            // null value hides the row.
            if (data != value) {
                this.data = value
                bindGif()
            }
        }

        private fun bindGif() {
            // A row is visible only when its thumb has a gif.
            if (data?.thumb?.gif != null) {
                itemView.visibility = View.VISIBLE
                ImageLoader.loadImage(
                    itemView.findViewById<ImageView>(R.id.emojiId),
                    data?.thumb?.gif!!
                )
            } else itemView.visibility = View.GONE
        }

        override fun onRecycled() {

        }
    }
}
