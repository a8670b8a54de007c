/*
 * Measures text with non-ASCII characters counted double, and checks input for blankness and
 * phone-number form.
 */
package app.shared.core.util

/**
 * Text rules of the input screens. A full-width character (Chinese, emoji...) counts as two
 * half-width ones.
 */
object AppStringUtils {

    private val PHONE = Regex("^1\\d{10}$")

    /**
     * Only codes below 0x80 count as half-width, so accented Latin letters count two as well; e.g.
     * getLength of "ab中" is 4, and getLengthOffset of "abcde" is 5 / 2 = 2.
     */
    private fun isHalfWidth(c: Char) = c.code < 0x80

    /** The length with each full-width character counted twice. */
    fun getLength(text: String?): Int = text?.fold(0) { n, c -> n + if (isHalfWidth(c)) 1 else 2 } ?: 0

    /**
     * How many characters a name may run over its limit: two half-width characters take the room
     * of one full-width one, so a limit of 8 allows 8 Chinese characters or 16 letters.
     */
    fun getLengthOffset(text: String?): Int = (text?.count { isHalfWidth(it) } ?: 0) / 2

    /**
     * Text of whitespace alone counts as empty.
     */
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrBlank()

    /** A mainland mobile number: 11 digits starting with 1. */
    fun isPhoneNumber(text: String?): Boolean = text != null && PHONE.matches(text)
}
