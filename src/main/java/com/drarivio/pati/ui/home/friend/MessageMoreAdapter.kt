/*
 * Shows a list of MessageMore entries as rows, each with an icon beside a text. A tap on a row is
 * passed to the given ItemClickListener along with the view, the position and the entry.
 */
package com.drarivio.pati.ui.home.friend

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R
import com.drarivio.pati.databinding.MessageMoreItemBinding
import com.drarivio.pati.interf.ItemClickListener
import com.drarivio.pati.model.MessageMore

class MessageMoreAdapter(context: Context, datas: List<MessageMore>, listener:
ItemClickListener<MessageMore>)
    : RecyclerView.Adapter<MessageMoreAdapter.MessageMoreViewHolder>() {
    var context: Context = context

    /**
     * Assigning a new list does not notify the adapter, so a notify call is needed before the rows
     * change.
     */
    var messageMores: List<MessageMore> = datas

    var listener: ItemClickListener<MessageMore> = listener

    inner class MessageMoreViewHolder(var binding: MessageMoreItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: MessageMoreViewHolder, position: Int) {
        val item = messageMores[position]
        /**
         * Places the resId drawable at its intrinsic size on the left and clears the top, right
         * and bottom drawables.
         */
        holder.binding.messageMoreTv.setCompoundDrawablesWithIntrinsicBounds(context.resources
            .getDrawable(item.resId, null), null, null, null)
        holder.binding.messageMoreTv.setText(item.textId)
        /**
         * Each bind replaces the row's listener, which keeps the position that was current at bind
         * time.
         */
        holder.itemView.setOnClickListener(View.OnClickListener {
            listener.onItemClick(it, position, item)
        })
    }

    override fun getItemCount(): Int {
        return messageMores.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageMoreViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        val binding = DataBindingUtil.inflate<MessageMoreItemBinding>(LayoutInflater.from(parent.context),
            R.layout.message_more_item, parent, false)
        return MessageMoreViewHolder(binding)
    }

}
