// A plain stand-in for the Anko commons helpers (org.jetbrains.anko), which can't be had here.
package org.jetbrains.anko

import android.content.Context

/** [value] density-independent pixels in pixels. */
fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

fun Context.dip(value: Float): Int = (value * resources.displayMetrics.density).toInt()
