/*
 * Intercepts the back key in this text field's pre-IME pass whenever a listener is set, and
 * reports it through IClickListener. Passing null to setListener restores normal back handling.
 */
package com.drarivio.pati.ui.comment

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import com.drarivio.pati.ui.cameralibrary.listener.IClickListener

/**
 * An EditText that hands the back key to [listener] before the input method sees it, so that the
 * screen or the input popup can close itself (the keyboard alone would otherwise swallow the
 * first back press). Without a listener the key goes on as usual.
 */
class DispatchEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle) {

    private var listener: IClickListener? = null

    fun setListener(listener: IClickListener?) {
        this.listener = listener
    }

    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        val l = listener
        // Both the down and the up event are consumed, so neither reaches the keyboard, but the
        // listener is told only once, on the up.
        if (l != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) l.onClickListener(this)
            return true
        }
        return super.dispatchKeyEventPreIme(event)
    }
}
