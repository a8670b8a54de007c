/*
 * Shows a focused popup with a text field over a parent view and reports the entered text to an
 * InputCallback. The constructor inflates the layout, wires up the field, confirm button and
 * length limits, and adds a dismiss listener that hides the soft keyboard. show() places the popup
 * and opens the keyboard after 200 ms. Confirming runs submitInput, which reports the text, clears
 * the field and dismisses. On pause the instance unregisters itself and dismisses the popup; the
 * constructor does not register it, so it gets that event only once added as an observer.
 */
package com.drarivio.pati.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.drarivio.pati.R
import com.drarivio.pati.ui.cameralibrary.listener.IClickListener
import com.drarivio.pati.ui.comment.DispatchEditView
import com.drarivio.unitylib.InputCallback
import java.util.Timer
import java.util.TimerTask

class InputKeyboardView(
    private val lifecycle: Lifecycle,
    private val parentView: View?,
    private var callback: InputCallback?,
    initString: String? = "",
    layoutType: Int = LAYOUT_TYPE_DEFAULT,
    editTextId: Int = R.id.input,
    confirmId: Int = R.id.input_confirm,
    confirmText: String,
    hint: String?,
    length: Int
) : View.OnClickListener, LifecycleObserver {

    private var popupWindow: PopupWindow? = null
    private var editText: EditText? = null
    private var confirmView: TextView? = null
    private var titleView: TextView? = null

    init {
        // The cast is non-null, so a null parentView or context makes construction throw.
        val inflater: LayoutInflater = parentView?.context?.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        val contentView = inflater.inflate(R.layout.wonder_video_keyboard_input, null, false)

        // Either branch yields a full-width, content-height popup that takes focus so the field
        // can receive keys.
        popupWindow = if (layoutType == LAYOUT_TYPE_DEFAULT) PopupWindow(
            contentView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        ) else PopupWindow(
            contentView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        editText = contentView.findViewById(editTextId)
        initString?.apply { editText?.setText(this) }
        editText?.setFocusableInTouchMode(true)
        hint?.apply { editText?.setHint(hint) }
        // LengthFilter caps typed or pasted text at length characters; LengthLimitWatcher below
        // trims again as a second check.
        editText?.setFilters(arrayOf(InputFilter.LengthFilter(length)))
        confirmView = contentView.findViewById(confirmId)
        popupWindow?.isFocusable = true
        popupWindow?.isOutsideTouchable = false
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        // SOFT_INPUT_ADJUST_RESIZE resizes the window so the popup stays above the keyboard.
        popupWindow?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        // hideSoftInputFromWindow only hides, so every dismissal, including on pause, hides
        // a keyboard opened by show().
        popupWindow?.setOnDismissListener {
            editText?.let {
                val ims: InputMethodManager =
                    it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                ims.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
        // An empty confirmText keeps whatever label the layout gives the confirm view.
        if (confirmText.isNotEmpty()) {
            confirmView?.apply { this.text = confirmText }
        }
        confirmView?.setOnClickListener(this)
        //限制字数
        editText?.addTextChangedListener(
            LengthLimitWatcher(
                length,
                this
            )
        )
        // For a DispatchEditView, its callback throws the text away without reporting it and
        // closes the popup.
        if (editText is DispatchEditView){
            (editText as DispatchEditView).setListener(object : IClickListener {
                override fun onClickListener(v: View) {
                    editText?.text?.clear()
                    popupWindow?.dismiss()
                }
            })
        }

    }

    private fun submitInput() {
        // Null or empty text is reported as an empty string; otherwise the field's content is
        // passed on.
        if (editText?.text?.toString().isNullOrEmpty()) {
            callback?.onInputFinish("")
        } else {
            callback?.onInputFinish(editText?.text.toString())
        }
        // The field is cleared before dismissal so the next show starts empty.
        editText?.text?.clear()
        popupWindow?.dismiss()
    }

    fun show(gravity: Int = Gravity.BOTTOM, x: Int = 0, y: Int = 0) {
        popupWindow?.showAtLocation(parentView, gravity, x, y)
        editText?.requestFocus()
        editText?.isFocusable = true
        editText?.setFocusableInTouchMode(true)
        // The 200 ms delay lets the popup attach and the field take focus before the keyboard is
        // toggled; the task runs on the Timer's own thread.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                editText?.let {
                    val ims: InputMethodManager =
                        it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    ims.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }, 200)

    }

    override fun onClick(v: View?) {
        // Only the confirm view submits; clicks from any other view are ignored.
        when (v) {
            confirmView -> {
                submitInput()
            }
        }
    }

    companion object {
        const val LAYOUT_TYPE_DEFAULT = 1
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // The instance removes itself first, so this runs at most once per registration.
        lifecycle.removeObserver(this)
        popupWindow?.dismiss()
    }

    /**
     * 输入字数watcher
     */
    class LengthLimitWatcher(private val maxLength: Int, private val view: InputKeyboardView) : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            val validString = s.toString()
            // With maxLength 10 and 12 characters, the text is cut to its first 10. That setText
            // fires afterTextChanged again, which then passes because the length equals the
            // maximum.
            if (validString.length > maxLength) {
                view.editText?.setText(validString.substring(0, maxLength))
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }

}
