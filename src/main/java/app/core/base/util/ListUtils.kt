/*
 * Compares two nullable lists element by element with equals.
 */
package app.core.base.util

object ListUtils {

    /** Whether two lists hold equal elements in the same order; two nulls or empties are the same. */
    fun <T> isSameList(a: List<T>?, b: List<T>?): Boolean {
        // null and [] count as the same; ([], [1]) gives false.
        if (a.isNullOrEmpty() || b.isNullOrEmpty()) return a.isNullOrEmpty() && b.isNullOrEmpty()
        if (a.size != b.size) return false
        return a.indices.all { a[it] == b[it] }
    }
}
