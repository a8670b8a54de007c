/*
 * When run, asks the media scanner to index the one file path given at construction.
 */
package com.drarivio.pati.ui.unity

import com.drarivio.pati.media.MediaScanner
import java.io.File

/** A photo that Unity saved at path is added to the media store, so that the gallery shows it. */
internal class SelectedPhotoLoader(private val path: String) : Runnable {
    override fun run() {
        // The path is not checked here; a missing file is left to MediaScanner.
        MediaScanner.scan(File(path))
    }
}
