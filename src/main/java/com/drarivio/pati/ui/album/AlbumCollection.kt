/*
 * Builds the album list off the main thread and delivers it to the registered callbacks on the
 * main thread. onCreate must come first: loadAlbums does nothing until a context is set. The
 * single-thread executor runs queryAlbums, and the result is posted to the main looper, where it
 * replaces and closes the previous cursor. The chosen album index survives recreation through
 * onSaveInstanceState and onRestoreInstanceState. mediaSelection is shared with
 * MediaSelectionFragment, so the album counts and the grid use the same filter.
 */
package com.drarivio.pati.ui.album

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import app.core.base.ui.album.SelectionSpec
import com.drarivio.pati.R
import com.drarivio.pati.model.album.Album
import java.lang.ref.WeakReference
import java.util.concurrent.Executors

/**
 * Loads the device's media albums off the main thread: first the all-media album, then one per
 * folder, newest first, as a cursor with Album's columns. Remembers which album is chosen.
 */
class AlbumCollection {

    interface AlbumCallbacks {
        fun onAlbumLoad(cursor: Cursor)
        fun onAlbumReset()
    }

    /**
     * Held weakly so a pending load doesn't keep the activity alive; only its application context
     * reaches the worker.
     */
    private var context: WeakReference<Context>? = null
    private var callbacks: AlbumCallbacks? = null
    /**
     * Index of the chosen row in the album cursor; row 0 is always the all-media album.
     */
    private var currentSelection = 0
    /**
     * The cursor last handed to the callbacks; this class closes it when it is replaced and in
     * onDestroy.
     */
    private var cursor: Cursor? = null
    /**
     * One worker thread, so overlapping loads run one after another and are delivered in call
     * order.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun onCreate(activity: FragmentActivity, callbacks: AlbumCallbacks) {
        context = WeakReference(activity)
        this.callbacks = callbacks
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) return
        currentSelection = savedInstanceState.getInt(STATE_CURRENT_SELECTION)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(STATE_CURRENT_SELECTION, currentSelection)
    }

    fun loadAlbums() {
        // Returns without loading when onCreate hasn't run or the activity is already gone.
        val appContext = context?.get()?.applicationContext ?: return
        val spec = SelectionSpec.getInstance()
        executor.execute {
            val loaded = queryAlbums(appContext, spec)
            mainHandler.post {
                // Read on the main thread at delivery time, so a load that finishes after
                // onDestroy sees null and closes its own cursor.
                val listener = callbacks
                if (listener == null) {
                    loaded.close()
                } else {
                    // The previous cursor is closed before the listener gets the new one, so the
                    // listener must stop using the old one at this point.
                    cursor?.close()
                    cursor = loaded
                    listener.onAlbumLoad(loaded)
                }
            }
        }
    }

    /**
     * After this, a load still running finds no callbacks and closes its result, and the executor
     * accepts no new loads.
     */
    fun onDestroy() {
        callbacks?.onAlbumReset()
        callbacks = null
        cursor?.close()
        cursor = null
        executor.shutdown()
    }

    fun getCurrentSelection(): Int = currentSelection

    fun setStateCurrentSelection(currentSelection: Int) {
        this.currentSelection = currentSelection
    }

    companion object {
        private const val STATE_CURRENT_SELECTION = "state_current_selection"

        /** The media that the spec offers, as a selection over MediaStore.Files. */
        fun mediaSelection(spec: SelectionSpec): String {
            val image = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
            val video = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
            val type = MediaStore.Files.FileColumns.MEDIA_TYPE
            // isImageOnly is checked first, so it wins if both flags are set; with neither set the
            // result reads "(media_type=image OR media_type=video) AND size>0".
            val kinds = when {
                spec.isImageOnly -> "$type=$image"
                spec.isVideoOnly -> "$type=$video"
                else -> "($type=$image OR $type=$video)"
            }
            // Zero-byte entries are left out of both the album counts and the grid.
            return "$kinds AND ${MediaStore.MediaColumns.SIZE}>0"
        }

        private fun queryAlbums(context: Context, spec: SelectionSpec): Cursor {
            // Row layout that the album spinner reads: _id, then Album's id, name, cover URI and
            // count.
            val result = MatrixCursor(
                arrayOf("_id", Album.COLUMN_ID, Album.COLUMN_NAME, Album.COLUMN_URI, Album.COLUMN_COUNT)
            )
            val filesUri = MediaStore.Files.getContentUri("external")
            val projection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.MediaColumns.BUCKET_ID,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME
            )
            // bucket id -> name, cover, count, in the order the newest media come
            val albums = LinkedHashMap<String, Triple<String?, String, Long>>()
            // Cover of the all-media album: the newest item's URI, or null when no media are
            // found.
            var allCover: String? = null
            var total = 0L
            try {
                // Sorted newest first, so the first row seen for a bucket gives its cover, and the
                // map's insertion order puts the folder with the newest item first.
                context.contentResolver.query(
                    filesUri, projection, mediaSelection(spec), null,
                    MediaStore.MediaColumns.DATE_MODIFIED + " DESC"
                )?.use { c ->
                    val idIndex = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                    val bucketIndex = c.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID)
                    val nameIndex = c.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
                    while (c.moveToNext()) {
                        val uri = ContentUris.withAppendedId(filesUri, c.getLong(idIndex)).toString()
                        // Rows without a bucket are skipped entirely: they count neither in a
                        // folder nor in the all-media total.
                        val bucket = c.getString(bucketIndex) ?: continue
                        val old = albums[bucket]
                        // The first row of a bucket stores its name, this newest URI as cover and
                        // count 1; later rows only raise the count. For example, three photos in
                        // one folder end as (name, newest URI, 3).
                        albums[bucket] = if (old == null) Triple(c.getString(nameIndex), uri, 1L)
                        else old.copy(third = old.third + 1)
                        if (allCover == null) allCover = uri
                        total++
                    }
                }
            } catch (e: SecurityException) {
                // Without the storage permission no media are listed: only an empty all-media album.
            }
            // The spinner's CursorAdapter needs an "_id": the row's place.
            result.addRow(arrayOf<Any?>(0, Album.ALBUM_ID_ALL, context.getString(R.string.album_name_all), allCover, total))
            // _id is the row count before each add, so ids run 0, 1, 2… and match row positions.
            for ((bucket, album) in albums) {
                result.addRow(arrayOf<Any?>(result.count, bucket, album.first, album.second, album.third))
            }
            return result
        }
    }
}
