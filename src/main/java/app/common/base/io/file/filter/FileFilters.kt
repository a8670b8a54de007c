/*
 * A java.io.FileFilter that keeps regular files whose entire name matches a regex; the regex is
 * compiled once, when the filter is built.
 */
package app.common.base.io.file.filter

import java.io.File
import java.io.FileFilter

object FileFilters {

    /** Accepts the files (not folders) whose whole name matches [regex]. */
    class RegexFileFilter(regex: String) : FileFilter {
        private val pattern = Regex(regex)

        override fun accept(file: File): Boolean = file.isFile && pattern.matches(file.name)
    }
}
