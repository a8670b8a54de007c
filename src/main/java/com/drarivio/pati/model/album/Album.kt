/*
 * Builds albums from a cursor whose rows carry the bucket id, display name, cover uri and count
 * columns named in the companion; @Parcelize lets an album pass between screens. count is the only
 * mutable field, and addCaptureCount raises it so that the camera cell is counted with the media.
 */
package com.drarivio.pati.model.album

import android.database.Cursor
import android.net.Uri
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One album (a media folder) of the picker: its bucket id, its cover, its name and how many media
 * it holds. The album with id ALBUM_ID_ALL holds all media.
 */
@Parcelize
class Album(
    val id: String,
    val coverUri: Uri?,
    val displayName: String?,
    var count: Long,
) : Parcelable {

    val isAll: Boolean get() = id == ALBUM_ID_ALL

    val isEmpty: Boolean get() = count == 0L

    /** The camera cell of the all-media album counts as one more entry. */
    fun addCaptureCount() {
        count++
    }

    companion object {
        const val ALBUM_ID_ALL = "-1"

        const val COLUMN_ID = "bucket_id"
        const val COLUMN_NAME = "bucket_display_name"
        const val COLUMN_URI = "uri"
        const val COLUMN_COUNT = "count"

        /** The album at the cursor's current row (the columns above), or null without a row. */
        @JvmStatic
        fun valueOf(cursor: Cursor?): Album? {
            // Returns null instead of reading when the cursor sits before the first row or after
            // the last, where getString would throw.
            if (cursor == null || cursor.isBeforeFirst || cursor.isAfterLast) return null
            // A null uri column gives a null coverUri rather than a parse of null.
            val uri = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_URI))
            return Album(
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ID)),
                uri?.let(Uri::parse),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME)),
                cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_COUNT)),
            )
        }
    }
}
