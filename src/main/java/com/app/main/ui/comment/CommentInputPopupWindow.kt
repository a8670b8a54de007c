/*
 * Builds the comment popup from its layout, fills the hint from the tapped comment, and routes
 * Send to the submit listener. showAt then opens it with the keyboard. The listener, not this
 * window, decides whether to close it.
 */
package com.app.main.ui.comment

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.TextView
import com.drarivio.pati.R
import com.drarivio.pati.model.MomentComment
import com.drarivio.pati.ui.comment.DispatchEditView

/**
 * The comment input over the bottom of the moment detail: a field (a reply names the comment's
 * author) and Send, which hands the text to [submitListener]; the window closes once it accepts.
 */
class CommentInputPopupWindow(
    activity: Activity,
    private val comment: MomentComment?,
    private val submitListener: CommentSubmitListener
) : PopupWindow(
    LayoutInflater.from(activity).inflate(R.layout.wonder_video_keyboard_input, null, false),
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    val inputView: DispatchEditView = contentView.findViewById(R.id.input)

    init {
        setBackgroundDrawable(ColorDrawable())
        // ADJUST_RESIZE shrinks the window above the keyboard, so the field stays in view.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        // A comment whose user has a name puts that name into the reply hint. No comment, or a
        // user without a name, falls back to the plain input hint.
        inputView.hint = comment?.user?.name?.let { activity.getString(R.string.comment_reply_hint, it) }
            ?: activity.getString(R.string.comment_input_hint)
        contentView.findViewById<TextView>(R.id.input_confirm).apply {
            setText(R.string.comment_send)
            // A null text is sent as an empty string, which the submit listener refuses as blank.
            // The current comment is passed along, so a send is a reply whenever one was tapped.
            setOnClickListener { submitListener.onSubmit(inputView.text?.toString() ?: "", comment) }
        }
    }

    /** Shows the input at the bottom of [parent]'s window, with the keyboard. */
    fun showAt(parent: View) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        // The soft keyboard is only asked for once the field is shown and focused.
        inputView.requestFocus()
        (inputView.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(inputView, 0)
    }
}
