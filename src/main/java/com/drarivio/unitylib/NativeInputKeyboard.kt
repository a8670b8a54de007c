/*
 * Shows a popup text-input panel over a parent view, opens the soft keyboard and hands the typed
 * text to an InputCallback. The constructor inflates one of three layouts, wires the buttons and a
 * TextWatcher, and configures the PopupWindow; show() must be called afterwards to display it.
 * Confirm, clear, cancel and dismiss all act on the shared popupWindow and editText. When this
 * object is registered as a lifecycle observer, ON_PAUSE dismisses the popup and unregisters it.
 */
package com.drarivio.unitylib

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
import androidx.lifecycle.coroutineScope
import com.drarivio.pati.coroutine.RequestParams
import com.drarivio.pati.common.EventTracker
import com.drarivio.pati.R
import com.drarivio.pati.ui.cameralibrary.listener.IClickListener
import com.drarivio.pati.ui.comment.DispatchEditView
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * parent must be non-null at construction because its context supplies the inflater. length caps
 * the input and feeds the counter, and initString prefills the field.
 */
class NativeInputKeyboard(
    internal var lifecycle: Lifecycle,
    private val roomId: Long = 0,
    private val realRoomId: Long = 0,
    private var parent: View?,
    private var callback: InputCallback?,
    initString: String? = "",         //默认填充数据
    layoutType: Int = UNITY_KEYBOARD_INPUT_NORMAL,
    editTextId: Int = R.id.unity_input,
    confirmId: Int = R.id.unity_input_confirm,
    cancelId: Int = R.id.unity_input_cancel,
    confirmText: String,
    hint: String?,
    length: Int?

) : View.OnClickListener, LifecycleObserver {

    /**
     * Layout kinds selected by layoutType; any other value falls back to the normal layout.
     */
    companion object {
        const val UNITY_KEYBOARD_INPUT_NORMAL = 1
        const val UNITY_KEYBOARD_INPUT_VOICE_ROOM = 2

        const val UNITY_KEYBOARD_INPUT_CREATE_ROOM = 3
    }

    /**
     * Called with true on every dismissal, whatever the layout.
     */
    private var hideNavigationListener: HideNavigationListener? = null

    private var editText: EditText? = null

    private var confirmBtn: TextView? = null

    private var cancelBtn: TextView? = null

    private var editLength: TextView? = null

    private var clearBtn: TextView? = null

    internal var popupWindow: PopupWindow? = null

    init {

        // A null parent or context makes this cast throw, so parent is required here.
        val inflater = parent?.context
            ?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val resId = when (layoutType) {
            UNITY_KEYBOARD_INPUT_NORMAL -> R.layout.unity_keyboard_input
            UNITY_KEYBOARD_INPUT_VOICE_ROOM -> R.layout.unity_keyboard_input_2
            UNITY_KEYBOARD_INPUT_CREATE_ROOM -> R.layout.unity_keyboard_input_create_room
            else -> R.layout.unity_keyboard_input
        }

        val contentView: View =
            inflater.inflate(resId, null, false)

        // Both branches build a full-width, content-height popup. The true flag makes it
        // focusable, so the EditText can take keyboard input.
        if(UNITY_KEYBOARD_INPUT_CREATE_ROOM == layoutType){
            popupWindow = PopupWindow(
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
        }else{
            popupWindow = PopupWindow(
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )

        }


        editText = contentView.findViewById(editTextId)

        // The TextWatcher is attached after this setText, so the prefill does not run it and does
        // not change the confirm button's enabled state.
        initString?.let {
            editText?.setText(initString)
            if (layoutType == UNITY_KEYBOARD_INPUT_NORMAL) {
                clearBtn?.visibility = View.VISIBLE
            }
        }

        editText?.isFocusableInTouchMode = true

        hint?.let {
            editText?.hint = hint
        }

        // LengthFilter drops characters past the limit; for example, length 15 keeps only the
        // first 15 characters entered.
        length?.let {
            editText?.filters = arrayOf(InputFilter.LengthFilter(it))
        }

        confirmBtn = contentView.findViewById(confirmId)

        popupWindow?.isFocusable = true
        popupWindow?.isOutsideTouchable = false
        popupWindow?.setBackgroundDrawable(BitmapDrawable())


        // ADJUST_RESIZE lets the popup be resized when the soft keyboard opens.
        popupWindow?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        // Runs on every dismissal, including the one in inputFinish. In the normal layout,
        // onCancel therefore follows onInputFinish after a send.
        popupWindow?.setOnDismissListener {
            if (layoutType == UNITY_KEYBOARD_INPUT_NORMAL) {
                callback?.onCancel()
            }

            hideNavigationListener?.onHide(true)
        }


        // An empty confirmText keeps the layout's own label; the voice-room layout blanks the
        // label below in any case.
        if (confirmText.isNotEmpty())
            confirmBtn?.text = confirmText

        confirmBtn?.setOnClickListener(this)

        if (layoutType == UNITY_KEYBOARD_INPUT_VOICE_ROOM) {
            confirmBtn?.text = ""
        }

        if(layoutType == UNITY_KEYBOARD_INPUT_CREATE_ROOM){

            // With clipping disabled, the create-room popup may extend past the screen bounds.
            popupWindow?.isClippingEnabled = false

            //这里我们可以增加一个取消按钮和显示长度
            cancelBtn = contentView.findViewById<TextView>(cancelId)

            cancelBtn?.setOnClickListener(this)
            editLength = contentView.findViewById(R.id.unity_input_length)

            if (layoutType == UNITY_KEYBOARD_INPUT_CREATE_ROOM) {
                //设置长度和最大长度
                editLength?.let {
                    // Seeds the counter from the prefilled text; for example, a 4-character
                    // prefill with length 20 shows 4/20.
                    editLength?.text =
                        "${editText?.text?.length}/${length}"
                }
            }


        }




        clearBtn = contentView.findViewById(R.id.unity_input_clear)
        clearBtn?.setOnClickListener(this)

        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Confirm is enabled only while the text is non-empty. The create-room counter falls
            // back to 15 when no length was given, so 7 characters show 7/15.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    confirmBtn?.isEnabled = s.isNotEmpty()
                    if (layoutType == UNITY_KEYBOARD_INPUT_NORMAL) {
                        clearBtn?.visibility = if (s.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                    }
                    if (layoutType == UNITY_KEYBOARD_INPUT_CREATE_ROOM) {
                        editLength?.let { lengthView ->
                            lengthView.text = "${s.length}/${length ?: 15}"
                        }
                    }

                }
            }

        })

        (editText as? DispatchEditView)?.setListener(object : IClickListener {
            // Only applies when the field is a DispatchEditView: its listener discards the text
            // and closes the popup without calling onInputFinish.
            override fun onClickListener(v: View) {
                editText?.text?.clear()
                popupWindow?.dismiss()
            }
        })


    }

    /**
     * Sends only non-empty text. The callback receives the text first, then a tracking event
     * records both room ids, the text and its length. The field is cleared and the popup dismissed
     * in every case, even when nothing was sent.
     */
    private fun inputFinish() {
        editText?.let {
            if (!it.text.isNullOrEmpty()) {

                Timber.tag("text_tg_sytaren").i("callback的值  : $callback");
                Timber.tag("text_tg_sytaren").i("inputFinish 最终发送内容 : ${editText?.text}");
                callback?.onInputFinish(editText?.text.toString())

                val param: MutableMap<String, String> = mutableMapOf()
                param["roomId"] = roomId.toString()
                param["realRoomId"] = realRoomId.toString()
                param["value"] = editText?.text.toString()
                param["length"] = editText?.text?.length.toString()
                EventTracker.trackEvent("unityPage", "unityWordSent", param)

            }
        }
        // Clearing before dismiss means the next show starts with an empty field.
        editText?.text?.clear()
        popupWindow?.dismiss()
    }


    // 按钮点击的回调
    override fun onClick(v: View?) {
        // Views are matched by identity. cancelBtn is only looked up in the create-room layout, so
        // the cancel branch applies only there.
        if (v == confirmBtn) {
            inputFinish()
        } else if (v == clearBtn) {
            // Clear keeps the popup open; the TextWatcher then disables confirm and, in the normal
            // layout, hides the clear button.
            editText?.text?.clear()
        } else if (v == cancelBtn) {
            editText?.text?.clear()
            popupWindow?.dismiss()
        }

    }

    /**
     * Observer removal and dismissal run in a coroutine on the lifecycle's scope, launched with a
     * RequestParams context.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        lifecycle.coroutineScope.launch(RequestParams(0, "", false)) {
            lifecycle.removeObserver(this@NativeInputKeyboard)
            popupWindow?.dismiss()
        }

    }


    fun sethideNavgationListener(listener: HideNavigationListener) {
        this.hideNavigationListener = listener
    }

    /**
     * Gravity and offsets are passed to showAtLocation relative to the parent's window.
     */
    fun show(
        gravity: Int = Gravity.BOTTOM,
        x: Int = 0,
        y: Int = 0
    ) {
        popupWindow?.showAtLocation(parent, gravity, x, y)


        editText?.requestFocus()
        editText?.isFocusable = true
        editText?.isFocusableInTouchMode = true

        // After 200 ms, a Timer thread toggles the soft input, which opens the keyboard when it is
        // hidden. The editText check happens when the task runs, not when it is scheduled.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                if (editText != null) {
                    val imm =
                        parent?.context
                            ?.getSystemService(Context.INPUT_METHOD_SERVICE)
                                as InputMethodManager
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }, 200)


    }

}
