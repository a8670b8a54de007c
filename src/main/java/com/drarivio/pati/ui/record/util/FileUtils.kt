/*
 * Deletes by File, path or Uri and answers with a Boolean instead of throwing.
 */
package com.drarivio.pati.ui.record.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

object FileUtils {

    /** Deletes a file or a folder with all it holds; true when nothing is left. */
    fun delete(file: File): Boolean = !file.exists() || file.deleteRecursively()

    /**
     * An empty path answers false without touching the file system.
     */
    fun delete(path: String): Boolean = path.isNotEmpty() && delete(File(path))

    /** Deletes what a file or content uri names; true when it was deleted. */
    fun deleteFile(context: Context, uri: Uri): Boolean = try {
        // A uri without a scheme counts as a plain file path. Other schemes go through the
        // ContentResolver, and any exception there answers false.
        if (uri.scheme == ContentResolver.SCHEME_FILE || uri.scheme == null) {
            uri.path?.let { File(it).let { f -> f.exists() && f.delete() } } ?: false
        } else {
            context.contentResolver.delete(uri, null, null) > 0
        }
    } catch (e: Exception) {
        false
    }
}
