/*
 * Wraps an AlertDialog.Builder whose body, built once in init, is a message TextView above a
 * RadioGroup with two buttons. Callers chain the setters and then call show. The AlertDialog is
 * created on the first show and reused afterwards, so dismiss and the option callback only act
 * once it exists.
 */
package common.pati.core.dialog

import android.content.Context
import android.content.DialogInterface
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.drarivio.pati.R
import lib.common.view.ext.dpToPx

/**
 * The dialog that confirms removing group members: a title, a question, two options (index 0
 * "delete their messages", index 1 "keep them") and two buttons. The setters return this for
 * chaining; show builds the dialog and shows it.
 */
class RemoveMemberDialog(private val context: Context) {

    private val builder = AlertDialog.Builder(context)
    private val contentView = TextView(context)
    private val options = RadioGroup(context)
    private var optionListener: ((DialogInterface, Int) -> Unit)? = null
    private var dialog: AlertDialog? = null

    init {
        val padding = context.dpToPx(20)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding / 2, padding, 0)
        }
        root.addView(contentView)
        listOf(R.string.remove_member_option_delete, R.string.remove_member_option_keep).forEachIndexed { index, text ->
            options.addView(RadioButton(context).apply {
                // Ids start at 1 and the change listener subtracts 1, so the callback receives the
                // list index: checking the second option (id 2) reports 1.
                id = index + 1
                setText(text)
            })
        }
        // A choice made before show has created the dialog is not reported, because dialog is
        // still null at that point.
        options.setOnCheckedChangeListener { _, checkedId ->
            dialog?.let { optionListener?.invoke(it, checkedId - 1) }
        }
        root.addView(options)
        builder.setView(root)
    }

    fun title(title: CharSequence?): RemoveMemberDialog = apply { builder.setTitle(title) }

    fun content(content: CharSequence?): RemoveMemberDialog = apply { contentView.text = content }

    /** Called with the chosen option's index each time the choice changes. */
    fun onOptionSelected(listener: (DialogInterface, Int) -> Unit): RemoveMemberDialog =
        apply { optionListener = listener }

    fun positive(text: CharSequence?, listener: (DialogInterface, Int) -> Unit): RemoveMemberDialog =
        apply { builder.setPositiveButton(text) { d, which -> listener(d, which) } }

    fun negative(text: CharSequence?, listener: (DialogInterface, Int) -> Unit): RemoveMemberDialog =
        apply { builder.setNegativeButton(text) { d, which -> listener(d, which) } }

    /**
     * The title and buttons are read from the builder only when the dialog is first created, so
     * later calls to title, positive or negative don't change it; content still does, because it
     * sets the shared TextView directly.
     */
    fun show(): RemoveMemberDialog = apply {
        (dialog ?: builder.create().also { dialog = it }).show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
