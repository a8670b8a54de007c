/*
 * Resolves a Uri to a readable file path in three tries: the file Uri's own path, then the media
 * DATA column when that file exists, else a copy into the cache. Query errors are swallowed so
 * that the copy can still run.
 */
package com.drarivio.pati.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/** Turns a content or file Uri into a local file path. */
object UriPathResolver {

    /**
     * The file path behind uri: the path of a file Uri, the DATA column of a media Uri, else a
     * copy of the content in the app's cache. Null when it cannot be read.
     */
    fun getPath(context: Context, uri: Uri): String? {
        // The path is returned without checking that the file exists.
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        // Any other scheme, such as http, gives null at once.
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return null
        try {
            // A null query result skips straight to copying; use closes the cursor.
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                // The index is -1 when the provider has no DATA column, and moveToFirst fails on
                // an empty result.
                if (index >= 0 && cursor.moveToFirst()) {
                    // This return leaves getPath; a path whose file is gone falls through to
                    // copying.
                    cursor.getString(index)?.takeIf { File(it).exists() }?.let { return it }
                }
            }
        } catch (e: Exception) {
            // Not a media Uri: fall back to copying its content.
        }
        return try {
            // All copies share this folder; mkdirs does nothing when it already exists.
            val dir = File(context.cacheDir, "resolved").apply { mkdirs() }
            // A Uri whose last segment is 42 is copied to resolved/42; with no usable segment the
            // current millis name the file, and a later Uri with the same name overwrites the
            // earlier copy.
            val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotEmpty() }
                ?: System.currentTimeMillis().toString()
            val file = File(dir, name)
            // A provider that opens no stream makes the whole call return null.
            val input = context.contentResolver.openInputStream(uri) ?: return null
            // use closes both streams, also when copying fails.
            input.use { src -> file.outputStream().use { src.copyTo(it) } }
            file.absolutePath
        } catch (e: Exception) {
            // Any failure while copying gives null.
            null
        }
    }
}
