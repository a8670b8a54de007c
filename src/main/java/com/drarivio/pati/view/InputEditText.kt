/*
 * EditText that can cap a typed integer at maxInput and pushes each text it keeps, trimmed, to a
 * PublishSubject. Every constructor runs init, which reads the limits from XML attributes, creates
 * the subject and attaches the watcher. When an edit exceeds the limit, the watcher rewrites the
 * text and returns; setText fires the watcher again, and that second pass publishes the shortened
 * value.
 */
package com.drarivio.pati.view

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.drarivio.pati.R
import io.reactivex.subjects.PublishSubject

class InputEditText : AppCompatEditText {
    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init(context, attrs, defStyleAttr)
    }


    private var maxInput: Int = 0

    /**
     * The new limit is only checked on the next text change; text already shown is not clipped
     * again.
     */
    fun setMaxInput(maxInput: Int) {
        this.maxInput = maxInput
        postInvalidate()
    }
    private var minInput: Int = 0
    var maxlength = 0
    fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.InputEditText)
        // maxInput defaults to 0, which disables the limit check in the watcher.
        maxInput = a.getInteger(0, 0)
        minInput = a.getInteger(1, 0)
        a.recycle()
        mPublishSubject = PublishSubject.create()
        for (filter: InputFilter in filters) {
            if (filter is InputFilter.LengthFilter) {
                // LengthFilter.getMax exists only from API 21, so older devices leave maxlength at
                // 0.
                maxlength = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    filter.max
                } else {
                    break
                }
                break
            }
        }
        addTextChangedListener(this.textWatcher)
    }

    lateinit var mPublishSubject: PublishSubject<String>
    internal var textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
            if (maxInput > 0 && !TextUtils.isEmpty(editable)) {
                if (editable[0] == '0') {
                    if (editable.length > 1) {
                        val editable1 = editable.subSequence(1, editable.length).toString()
                        // Example with maxInput 100: "0500" has tail "500" over the limit, and the
                        // substring below drops one more leading character, leaving "00".
                        if (editable1.toBigIntegerOrNull()?.let { it > maxInput.toBigInteger() } == true) {
                            val editable2 = editable1.substring(1, editable.length - 1)
                            setText(editable2)
                            setSelection(editable2.length)
                            return
                        }
                    }
                }

                // Example with maxInput 100: "150" becomes "15". A single digit over the limit, or
                // text that is not an integer, passes through and is published.
                if (editable.toString().toBigIntegerOrNull()?.let { it > maxInput.toBigInteger() } == true) {
                    if (editable.length > 1) {
                        val editable3 = editable.subSequence(0, editable.length - 1)
                        setText(editable3)
                        setSelection(editable3.length)
                        return
                    }
                }
            }


            val value: String = editable.toString().trim { it <= ' ' }

            mPublishSubject.onNext(value)
        }
    }

    fun getmPublishSubject(): PublishSubject<String> = mPublishSubject
}
