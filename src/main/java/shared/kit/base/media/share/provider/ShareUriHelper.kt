/*
 * Both functions return null rather than throw. getShareUri passes content URIs through and maps
 * file URIs through getFileUri, which asks FileProvider under one fixed authority.
 */
package shared.kit.base.media.share.provider

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Turns local files into content URIs that other apps may read (Android 7+ forbids file:// URIs
 * in shared intents), through the app's FileProvider.
 */
object ShareUriHelper {

    /**
     * This must equal the authority of a FileProvider declared in the manifest, or getUriForFile
     * fails for every file.
     */
    private const val AUTHORITY = "com.drarivio.qmpd.fileProvider"

    /** A content URI for the file, or null when the provider can't serve it. */
    fun getFileUri(context: Context, file: File): Uri? =
        try {
            FileProvider.getUriForFile(context, AUTHORITY, file)
        } catch (e: IllegalArgumentException) {
            // FileProvider throws IllegalArgumentException when the file lies outside the paths
            // its configuration shares, or when no provider has this authority.
            null
        }

    /**
     * A URI to hand to another app: a file (file:// or a bare path) becomes a content URI, a
     * content URI is shareable as it is; anything else gives null.
     */
    fun getShareUri(context: Context, uri: Uri): Uri? =
        when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> uri
            // A null scheme covers a bare path such as /sdcard/a.jpg, which is read back through
            // uri.path.
            ContentResolver.SCHEME_FILE, null -> uri.path?.let { getFileUri(context, File(it)) }
            else -> null
        }
}
