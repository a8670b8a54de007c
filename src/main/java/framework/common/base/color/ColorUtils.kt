/*
 * Splits a colour value on "-" and parses each part with Color.parseColor; the two checks count
 * how many colours parse returns.
 */
package framework.common.base.color

import android.graphics.Color

/**
 * Colour values as the backend sends them: "#RRGGBB" (or "#AARRGGBB") for one colour, or several
 * joined by "-" for a gradient, such as "#FFA7AA-#FFD0CC".
 */
object ColorUtils {

    fun isGradient(value: String?): Boolean = parse(value).size > 1

    /**
     * The "#" check rejects colour names such as "red" that parseColor would accept, and a null
     * value gives false.
     */
    fun isColorString(value: String?): Boolean = value != null && value.startsWith("#") && parse(value).isNotEmpty()

    /** The colours of [value], in order; an unreadable part is left out. */
    fun parse(value: String?): IntArray =
        value.orEmpty().split("-").mapNotNull {
            runCatching { Color.parseColor(it.trim()) }.getOrNull()
        }.toIntArray()
}
