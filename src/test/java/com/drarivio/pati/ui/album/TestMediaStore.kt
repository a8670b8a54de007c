/*
 * Answers the album's media queries from an in-memory SQLite table of files added through put.
 * query runs the caller's selection and sort on that one table, except when the URI ends in a
 * numeric id, where it returns only that row. openFile reads the row's _data path and opens the
 * file read-only. install registers the provider under MediaStore.AUTHORITY, so content resolver
 * calls on media URIs reach it. insert, delete and update change nothing, so only put adds rows.
 */
package com.drarivio.pati.ui.album

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import com.drarivio.pati.AppRun
import org.robolectric.Robolectric
import java.io.File

/**
 * The device's media store as the album reads it (authority "media"): one table of files that a
 * test puts there, queried through MediaStore.Files, Images.Media and Video.Media URIs.
 */
class TestMediaStore : ContentProvider() {
    /**
     * An in-memory database that exists only as long as this provider.
     */
    private val db = SQLiteDatabase.create(null)

    override fun onCreate(): Boolean {
        // The column names follow MediaStore's, so the album's projections and selections run
        // unchanged on this table.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, media_type INTEGER, _size INTEGER, duration INTEGER, bucket_id TEXT, bucket_display_name TEXT, date_modified INTEGER)")
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        // A URI ending in, say, /3 gives id 3 and returns that row alone, ignoring the selection.
        // A URI ending in a non-numeric segment gives null and runs the caller's query.
        val id = uri.lastPathSegment?.toLongOrNull()
        return if (id == null) db.query("files", projection, selection, args, null, null, sort)
        else db.query("files", projection, "_id=?", arrayOf("$id"), null, null, null)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        query(uri, arrayOf("_data"), null, null, null).use { it.moveToFirst(); ParcelFileDescriptor.open(File(it.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY) }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    /** Puts a picture (a solid [color] PNG) or a video file in the [folder] album; returns its file. */
    fun put(name: String, folder: String, color: Int = Color.BLUE, video: Boolean = false): File {
        // Files go under the app's external files directory, in a subfolder named after [folder].
        val file = File(AppRun.app.getExternalFilesDir(folder), name)
        // A video is 4096 bytes of a counting pattern. Its length and readiness during playback
        // come from the ShadowMediaPlayer info that the playing test registers.
        if (video) file.writeBytes(ByteArray(4096) { it.toByte() })
        else file.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        db.insert("files", null, ContentValues().apply {
            put("_data", file.absolutePath)
            put("mime_type", if (video) "video/mp4" else "image/png")
            put("media_type", if (video) MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO else MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
            put("_size", file.length())
            put("duration", if (video) 3000 else 0)
            // The bucket id is the folder's hash, so files put into the same folder share one
            // album bucket.
            put("bucket_id", folder.hashCode().toString())
            put("bucket_display_name", folder)
            // nanoTime grows from call to call, so each put gets a later value than the one
            // before.
            put("date_modified", System.nanoTime())
        })
        return file
    }

    companion object {
        /**
         * Creates the provider, registers it under the media authority and returns it, so the test
         * can call put on the same instance the app queries.
         */
        fun install(): TestMediaStore = Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
    }
}
