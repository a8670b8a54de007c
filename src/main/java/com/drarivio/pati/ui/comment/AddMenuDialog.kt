/*
 * Two small pickers built on the same one-entry list holding the post-moment string. AddMenuDialog
 * puts that list in a focusable white popup that drops under an anchor, and ShareDialogPresenter
 * puts it in a bottom-aligned dialog. Neither decides what a tap does: the caller sets the popup
 * list's item listener or the dialog's Actions listener.
 */
package com.drarivio.pati.ui.comment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import com.drarivio.pati.R

/**
 * The moment list's add menu, dropping down from the add button: its one entry posts a moment
 * (the moment editor).
 */
class AddMenuDialog(context: Context) : PopupWindow(context) {

    val menu = ListView(context).apply {
        adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, listOf(context.getString(R.string.moment_add_post)))
    }

    init {
        contentView = menu
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable, so the popup takes the back key and outside touches and closes on them.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    fun show(anchor: View) = showAsDropDown(anchor)
}

/** A topic page's add button: a bottom dialog whose one action posts a moment in the topic. */
class ShareDialogPresenter(context: Context) : android.app.Dialog(context, R.style.AlertDialog) {

    interface Listener {
        fun onActionClick(dialog: ShareDialogPresenter, position: Int)
    }

    inner class Actions(val view: ListView) {
        /**
         * Reports the tapped row's position together with the owning dialog, so the listener can
         * dismiss it.
         */
        fun setListener(listener: Listener) =
            view.setOnItemClickListener { _, _, position, _ -> listener.onActionClick(this@ShareDialogPresenter, position) }
    }

    val actions = Actions(ListView(context).apply {
        adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, listOf(context.getString(R.string.moment_add_post)))
    })

    init {
        setContentView(actions.view)
        window?.setGravity(android.view.Gravity.BOTTOM)
    }
}
