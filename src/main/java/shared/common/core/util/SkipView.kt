/*
 * Restyles the TextView in place, sizing the pill's corners and padding in dp by multiplying by
 * the screen density.
 */
package shared.common.core.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

/**
 * Makes the splash skip label readable over any splash image: a translucent dark pill with white
 * text, shown on top of the image and clickable.
 */
fun setupSkipView(view: TextView) {
    val density = view.resources.displayMetrics.density
    view.background = GradientDrawable().apply {
        // At density 2 this gives 28 px corners, and the padding below becomes 24 px at the sides
        // and 8 px at top and bottom.
        cornerRadius = 14 * density
        setColor(Color.parseColor("#66000000"))
    }
    view.setTextColor(Color.WHITE)
    val h = (12 * density).toInt()
    val v = (4 * density).toInt()
    view.setPadding(h, v, h, v)
    view.visibility = View.VISIBLE
    view.isClickable = true
    // bringToFront reorders the view only within its parent, which puts it above sibling views
    // such as the splash image.
    view.bringToFront()
}
