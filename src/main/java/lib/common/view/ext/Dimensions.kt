package lib.common.view.ext

import android.content.Context
import kotlin.math.roundToInt

/** [dp] density-independent pixels in pixels on this context's display. */
fun Context.dpToPx(dp: Number): Int = (dp.toFloat() * resources.displayMetrics.density).roundToInt()

/** [sp] scaled pixels in pixels on this context's display. */
@Suppress("DEPRECATION")
fun Context.spToPx(sp: Number): Int = (sp.toFloat() * resources.displayMetrics.scaledDensity).roundToInt()
