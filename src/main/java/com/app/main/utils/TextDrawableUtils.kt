/*
 * Sets a count label and its compound drawables in one call.
 */
package com.app.main.utils

import android.widget.TextView
import androidx.annotation.DrawableRes

object TextDrawableUtils {

    /** Shows [count] in [view] with the [left] drawable beside it (and [top], [right], [bottom]; 0 for none). */
    fun drawableLeft(view: TextView, count: Number?, @DrawableRes left: Int, @DrawableRes top: Int, @DrawableRes right: Int, @DrawableRes bottom: Int) {
        // A null count shows as 0.
        view.text = (count ?: 0).toString()
        view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
    }
}
