/*
 * Normalises the input, then rejects it at the first test it fails: pattern, birth date, check
 * character.
 */
package app.shared.core.util

import java.text.SimpleDateFormat
import java.util.Locale

/** Checks a mainland resident ID number: 18 characters, a real birth date and the check digit. */
object IdNumberValidator {

    private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val CHECKS = "10X98765432"

    fun isValid(id: String?): Boolean {
        // Trimming and upper-casing let a lowercase x and surrounding spaces pass.
        val number = id?.trim()?.uppercase(Locale.ROOT) ?: return false
        if (!Regex("^\\d{17}[\\dX]$").matches(number)) return false
        val birth = try {
            // Characters 7 to 14 hold the date; non-lenient parsing rejects a 30th of February
            // instead of rolling it into March.
            SimpleDateFormat("yyyyMMdd", Locale.ROOT).apply { isLenient = false }.parse(number.substring(6, 14))
        } catch (e: Exception) {
            null
        } ?: return false
        if (birth.time > System.currentTimeMillis()) return false
        val sum = (0 until 17).sumOf { (number[it] - '0') * WEIGHTS[it] }
        // The weighted sum of the first 17 digits, taken mod 11, indexes CHECKS; a remainder of 2
        // requires 'X'.
        return CHECKS[sum % 11] == number[17]
    }
}
