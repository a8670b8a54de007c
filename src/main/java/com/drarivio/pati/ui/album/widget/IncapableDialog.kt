/*
 * Shows a message in a plain alert dialog. The text comes from the fragment arguments that
 * newInstance sets, so the dialog is rebuilt with the same text after recreation. An empty or
 * missing title or message is left out rather than shown blank, and OK only dismisses the dialog.
 */
package com.drarivio.pati.ui.album.widget

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Tells the user why a picked item can't be used: a title (may be empty), a message and OK. */
class IncapableDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val title = arguments?.getString(EXTRA_TITLE)
        val message = arguments?.getString(EXTRA_MESSAGE)
        return AlertDialog.Builder(requireContext()).apply {
            if (!title.isNullOrEmpty()) setTitle(title)
            if (!message.isNullOrEmpty()) setMessage(message)
            setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        }.create()
    }

    companion object {
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_MESSAGE = "extra_message"

        /**
         * Use this rather than the constructor, because onCreateDialog reads only the arguments.
         */
        fun newInstance(title: String, message: String): IncapableDialog = IncapableDialog().apply {
            arguments = Bundle().apply {
                putString(EXTRA_TITLE, title)
                putString(EXTRA_MESSAGE, message)
            }
        }
    }
}
