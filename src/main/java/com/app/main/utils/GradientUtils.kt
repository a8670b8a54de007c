/*
 * Builds rounded background drawables in code from colour arrays.
 */
package com.app.main.utils

import android.graphics.drawable.GradientDrawable

object GradientUtils {

    /** A top-to-bottom gradient of [colors] (one colour gives a solid fill) with corner [radius] px. */
    fun createGradient(colors: IntArray, radius: Float): GradientDrawable {
        val drawable = GradientDrawable()
        // An empty array sets no colour, leaving only the corner radius.
        if (colors.size == 1) drawable.setColor(colors[0]) else if (colors.size > 1) {
            drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
            drawable.colors = colors
        }
        drawable.cornerRadius = radius
        return drawable
    }
}
