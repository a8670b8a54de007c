package com.drarivio.pati.ui.chat.viewhoder

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.drarivio.pati.R
import com.drarivio.pati.base.BaseAdapter

import io.reactivex.disposables.CompositeDisposable

import io.rong.imlib.model.Message

/**
 * Base view holder for chat message rows. bind stores the Message, and the message setter calls
 * the onMessageChanged hook so subclasses can render it. Clicks on the bubble and the avatar go to
 * the holder's own click handling.
 */
open class BaseChatBubbleViewHolder(itemView: View): BaseAdapter.ViewHolder<Message>(itemView) {

    val textBubble = itemView.findViewById<ConstraintLayout>(R.id.textBubble)
    val avatar = itemView.findViewById<ImageView>(R.id.avatar)

    var disposables = CompositeDisposable()

    var message: Message? = null
    set(value) {
        // The equality check skips re-rendering when the same message is bound again.
        if (field != value) {
            field = value
            onMessageChanged()
        }
    }

    init {
        textBubble?.setOnClickListener(this)
        avatar?.setOnClickListener(this)
    }

    open fun onMessageChanged() {
    }

    override fun onDetached() {
        super.onDetached()
        disposables.dispose()
    }

    override fun bind(data: Message) {
        message = data
    }

    override fun onRecycled() {
    }
}
