/*
 * Reads a picker result through PictureSelector and classifies the whole result by the extension
 * of its first path. A video extension makes the result video; anything else, including an empty
 * list, counts as images.
 */
package com.drarivio.pati.ui.album

import android.content.Intent
import app.shared.core.media.picker.PictureSelector
import com.drarivio.pati.ui.album.util.MediaTypes

/** What the album picker handed back: the uploaded links of the picks, and whether they are a video or pictures. */
object PickerResult {

    fun getPaths(data: Intent): List<String> = PictureSelector.obtainResult(data)

    fun getMediaType(data: Intent): Set<MimeType> =
        if (MediaTypes.isVideo(getPaths(data).firstOrNull())) MimeType.video() else MimeType.image()
}
