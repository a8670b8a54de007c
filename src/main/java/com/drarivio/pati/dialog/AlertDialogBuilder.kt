/*
 * Wraps AlertDialog.Builder so callers set title, message, buttons and listeners, then show and
 * later dismiss that one dialog. Each setter only records its value on the builder.
 */
package com.drarivio.pati.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * A message dialog with up to two buttons. The setters return this for chaining; show builds the
 * dialog on its first call and shows it, dismiss closes it.
 */
class AlertDialogBuilder(private val context: Context) {

    private val builder = AlertDialog.Builder(context)
    private var dialog: AlertDialog? = null

    fun setTitle(title: CharSequence?): AlertDialogBuilder = apply { builder.setTitle(title) }

    fun setMessage(message: CharSequence?): AlertDialogBuilder = apply { builder.setMessage(message) }

    fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): AlertDialogBuilder =
        apply { builder.setPositiveButton(text, listener) }

    fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): AlertDialogBuilder =
        apply { builder.setNegativeButton(text, listener) }

    fun setCancelable(cancelable: Boolean): AlertDialogBuilder = apply { builder.setCancelable(cancelable) }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?): AlertDialogBuilder =
        apply { builder.setOnDismissListener(listener) }

    /**
     * Creates the dialog once and caches it; later calls show the cached one, so settings made
     * after the first show never reach it.
     */
    fun show(): AlertDialogBuilder = apply {
        (dialog ?: builder.create().also { dialog = it }).show()
    }

    fun dismiss() {
        // Does nothing before the first show, since no dialog exists yet.
        dialog?.dismiss()
    }
}
