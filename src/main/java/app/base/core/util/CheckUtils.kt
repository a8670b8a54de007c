/*
 * Reads a nullable flag as a Boolean; null counts as false.
 */
package app.base.core.util

object CheckUtils {

    fun isMarked(mark: Boolean?): Boolean = mark == true
}
