/*
 * Hands a file to MediaScanUtils and only logs the scanned path and uri; the caller gets no
 * result.
 */
package com.drarivio.pati.media

import app.common.base.util.MediaScanUtils
import timber.log.Timber
import java.io.File

/** Adds a saved file to the media store, so that the gallery shows it. */
object MediaScanner {
    fun scan(file: File) {
        MediaScanUtils.scanFile(file) { path, uri -> Timber.d("scanned $path: $uri") }
    }
}
