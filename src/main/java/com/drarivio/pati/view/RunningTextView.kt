/*
 * Text view that can show a string or an integer and animate the integer towards a target.
 * animateNumber runs an ObjectAnimator on the "number" property, so each frame calls the number
 * setter, which writes the value as text.
 */
package com.drarivio.pati.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.appcompat.widget.AppCompatTextView

class RunningTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private var text = ""

    /**
     * ObjectAnimator finds this property by its name through the generated setNumber, so renaming
     * it breaks animateNumber.
     */
    var number = 0
        set(value) {
            field = value
            this.setText(value.toString())
        }

    fun setTextString(textInfo: String) {
        text = textInfo
        setText(textInfo)
    }

    fun animateNumber(endNumber: Int, duration: Int) {
        // Counts from the current number, so a second call begins where the last value was set.
        val objectAnimator = ObjectAnimator.ofInt(this, "number", number, endNumber)
        objectAnimator.duration = duration.toLong()
        objectAnimator.interpolator = AccelerateDecelerateInterpolator()
        objectAnimator.start()
    }
}
