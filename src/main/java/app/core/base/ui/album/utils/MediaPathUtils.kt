package app.core.base.ui.album.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.drarivio.pati.ui.album.util.MediaTypes
import shared.kit.base.media.share.provider.ShareUriHelper
import java.io.File

/** Goes between media files and their URIs. */
object MediaPathUtils {

    /** A content URI for the file through the app's FileProvider, or null when it can't serve it. */
    fun getUriForFile(context: Context, file: File): Uri? = ShareUriHelper.getFileUri(context, file)

    /**
     * The file path behind a URI: a file URI's path, a media entry's data column, else the URI
     * itself as text.
     */
    fun getPath(context: Context, uri: Uri): String {
        if (uri.scheme == ContentResolver.SCHEME_FILE || uri.scheme == null) return uri.path ?: uri.toString()
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            try {
                context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                    ?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                            if (index >= 0) cursor.getString(index)?.let { return it }
                        }
                    }
            } catch (e: Exception) {
                // A provider without a data column (FileProvider) falls through to the URI text.
            }
        }
        return uri.toString()
    }

    fun isVideo(path: String?): Boolean = MediaTypes.isVideo(path)
}
