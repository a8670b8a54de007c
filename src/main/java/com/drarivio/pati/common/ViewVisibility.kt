/*
 * Adds a View helper that hides a view but keeps its layout space.
 */
package com.drarivio.pati.common

import android.view.View

fun View.invisible() {
    visibility = View.INVISIBLE
}
