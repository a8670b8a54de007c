/*
 * Copies one file and reports success as a Boolean instead of throwing.
 */
package common.app.core.util

import java.io.File

/** Copies files. */
object FileCopier {

    /**
     * Copies src to dest, making dest's folder and replacing an existing dest. Returns false when
     * src is missing or the copy fails.
     */
    fun copy(src: File, dest: File): Boolean {
        if (!src.isFile) return false
        return try {
            // The mkdirs result is not checked; if the folder still doesn't exist, copyTo throws
            // and the copy returns false.
            dest.parentFile?.mkdirs()
            src.copyTo(dest, overwrite = true)
            true
        } catch (e: Exception) {
            false
        }
    }
}
