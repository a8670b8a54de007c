/*
 * Turns picker results into local file paths. getImages reads the path list that MatisseActivity
 * put in the intent, and handleImage copies a content URI into the cache so that it can be read by
 * path.
 */
package com.drarivio.pati.ui.album

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File

/** Reads the images that a picker hands back. */
object ImagePicker {

    /** The local paths that MatisseActivity returns, or null when it returns none. */
    fun getImages(data: Intent): List<String>? =
        data.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION)

    /**
     * Copies the picked image into the app's cache and returns the copy's path, or null when the
     * image cannot be read.
     */
    fun handleImage(context: Context, uri: Uri): String? {
        // A file URI already has a path, so no copy is made.
        if (uri.scheme == "file") return uri.path
        return try {
            val dir = File(context.cacheDir, "picked").apply { mkdirs() }
            // The name comes from the current time in milliseconds; the .jpg suffix is used
            // whatever the source format.
            val file = File(dir, "image_${System.currentTimeMillis()}.jpg")
            // A null stream returns null, as does any exception while creating or copying the
            // file.
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { src -> file.outputStream().use { src.copyTo(it) } }
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
