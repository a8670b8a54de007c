/*
 * A missing file counts as deleted; a failed delete may still have removed part of a folder.
 */
package app.common.base.utils

import java.io.File

object FileDeleter {

    /** Deletes [file]; a folder goes with all it holds. False when something stays. */
    fun delete(file: File): Boolean = !file.exists() || file.deleteRecursively()
}
