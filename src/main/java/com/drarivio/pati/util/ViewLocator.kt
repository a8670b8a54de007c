/*
 * Computes one view's offset from another by subtracting their positions in the window.
 */
package com.drarivio.pati.util

import android.graphics.Point
import android.view.View

object ViewLocator {

    /** Where [view] lies inside its ancestor [parent], in [parent]'s pixels. */
    fun locate(view: View, parent: View): Point {
        val v = IntArray(2)
        val p = IntArray(2)
        view.getLocationInWindow(v)
        parent.getLocationInWindow(p)
        // Example: a view at (120, 300) and a parent at (20, 100) in the window give (100, 200).
        return Point(v[0] - p[0], v[1] - p[1])
    }
}
