/*
 * An item is either a local media entry built with all its fields, or a remote one from the
 * one-argument constructor. That constructor looks up the mime type through MimeType.matches,
 * where the first match wins, keeps id -1 and size 0, and sets contentUri only for a video
 * address.
 */
package com.drarivio.pati.model.album

import android.net.Uri
import android.os.Parcelable
import com.drarivio.pati.ui.album.MimeType
import kotlinx.android.parcel.Parcelize

/**
 * One picture or video of the album or of a preview: a local media entry (contentUri, mime type
 * and size in bytes) or a remote one given by its address (imgUrl).
 */
@Parcelize
data class Item(
    val id: Long = -1,
    val mimeType: String? = null,
    val size: Long = 0,
    val duration: Long = 0,
    val contentUri: Uri? = null,
    val imgUrl: String? = null,
) : Parcelable {

    /** A remote picture or video; a video also plays from its address. */
    constructor(imgUrl: String) : this(
        mimeType = mimeTypeOf(imgUrl),
        contentUri = if (mimeTypeOf(imgUrl)?.startsWith("video/") == true) Uri.parse(imgUrl) else null,
        imgUrl = imgUrl,
    )

    /**
     * Both checks are false when mimeType is null, e.g. a remote address that no MimeType matches,
     * so such an item is neither image nor video.
     */
    val isImage: Boolean get() = mimeType?.startsWith("image/") == true

    val isVideo: Boolean get() = mimeType?.startsWith("video/") == true

    private companion object {
        fun mimeTypeOf(path: String): String? =
            MimeType.values().firstOrNull { it.matches(path) }?.mimeTypeName
    }
}
