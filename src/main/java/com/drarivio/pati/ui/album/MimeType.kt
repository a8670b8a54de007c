/*
 * Lists the supported image and video formats with their MIME names and file extensions, and
 * matches paths against them by extension. video() and image() split the constants by kind, none()
 * is the empty set, and each call returns a new set.
 */
package com.drarivio.pati.ui.album

import java.util.EnumSet
import java.util.Locale

/**
 * The media kinds that the album and the moment editor tell apart, each with its MIME type and
 * file extensions. video(), image() and none() give the sets that a selection is compared with.
 */
enum class MimeType(val mimeTypeName: String, val extensions: Set<String>) {
    JPEG("image/jpeg", setOf("jpg", "jpeg")),
    PNG("image/png", setOf("png")),
    GIF("image/gif", setOf("gif")),
    BMP("image/x-ms-bmp", setOf("bmp")),
    WEBP("image/webp", setOf("webp")),
    MPEG("video/mpeg", setOf("mpeg", "mpg")),
    MP4("video/mp4", setOf("mp4", "m4v")),
    QUICKTIME("video/quicktime", setOf("mov")),
    THREEGPP("video/3gpp", setOf("3gp", "3gpp")),
    MKV("video/x-matroska", setOf("mkv")),
    WEBM("video/webm", setOf("webm")),
    AVI("video/avi", setOf("avi"));

    /**
     * Follows from the MIME name's prefix, which agrees with the members of video().
     */
    val isVideo: Boolean get() = mimeTypeName.startsWith("video/")

    /** Whether [path] ends in one of this type's extensions. */
    fun matches(path: String?): Boolean {
        // Takes the text after the last dot and before any '?', lowercased: "a/B.JPG?x=1" gives
        // "jpg" and matches JPEG. A path with no dot gives an empty extension, which never
        // matches.
        val ext = path?.substringAfterLast('.', "")?.substringBefore('?')?.lowercase(Locale.ROOT)
        return !ext.isNullOrEmpty() && ext in extensions
    }

    companion object {
        @JvmStatic
        fun video(): Set<MimeType> = EnumSet.of(MPEG, MP4, QUICKTIME, THREEGPP, MKV, WEBM, AVI)

        @JvmStatic
        fun image(): Set<MimeType> = EnumSet.of(JPEG, PNG, GIF, BMP, WEBP)

        @JvmStatic
        fun none(): Set<MimeType> = EnumSet.noneOf(MimeType::class.java)
    }
}
