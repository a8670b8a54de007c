/*
 * Replaces every character of the shown text with a bullet.
 */
package code.input.view

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * Hides each typed digit of a verification code box at once behind a dot (the platform method
 * shows the last character for a moment first).
 */
class CodePasswordTransformation : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View?): CharSequence = Masked(source)

    private class Masked(private val source: CharSequence) : CharSequence {
        // The length is read from the source each time, so cursor positions and selections line up
        // one to one with the real text.
        override val length: Int get() = source.length
        override fun get(index: Int): Char = DOT
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
            Masked(source.subSequence(startIndex, endIndex))
        override fun toString(): String = DOT.toString().repeat(length)
    }

    private companion object {
        const val DOT = '\u2022'
    }
}
