/*
 * Classifies a path or address by its extension alone, using MimeType's extensions for GIF and
 * video and a local list for audio.
 */
package com.drarivio.pati.ui.album.util

import com.drarivio.pati.ui.album.MimeType
import java.util.Locale

/** Tells media files and addresses apart by their extension. */
object MediaTypes {

    private val AUDIO_EXTENSIONS = setOf("mp3", "aac", "m4a", "wav", "ogg", "flac", "amr", "wma", "ape")

    /** A GIF, which plays as an animation. */
    fun isAnimated(path: String?): Boolean = MimeType.GIF.matches(path)

    fun isVideo(path: String?): Boolean = MimeType.video().any { it.matches(path) }

    /** Audio or video (音视频): uploaded as a media file rather than as a picture. */
    fun isAudio(path: String?): Boolean {
        // Same extension rule as MimeType.matches: "song.MP3?t=1" gives "mp3"; a null path gives
        // null, which is in no set.
        val ext = path?.substringAfterLast('.', "")?.substringBefore('?')?.lowercase(Locale.ROOT)
        return ext in AUDIO_EXTENSIONS || isVideo(path)
    }
}
