/*
 * Copies a file into the shared Movies folder under its own name, scans the copy into the media
 * store and toasts the outcome. It returns the copy, or null on any failure.
 */
package com.drarivio.pati.download

import android.os.Environment
import com.drarivio.pati.R
import com.drarivio.pati.media.MediaScanner
import com.drarivio.pati.util.ToastUtils
import java.io.File

/** Saves a copy of a file into the public Movies folder and adds it to the media store, so that the gallery shows it. */
object DownloadHelper {

    fun save(file: File): File? = try {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).apply { mkdirs() }
        // overwrite = true replaces an earlier copy of the same name.
        file.copyTo(File(dir, file.name), overwrite = true).also {
            MediaScanner.scan(it)
            ToastUtils.show(R.string.moment_preview_saved)
        }
    } catch (e: Exception) {
        ToastUtils.show(e.message)
        null
    }
}
