/*
 * Relays one file's media scan result to a callback.
 */
package app.common.base.util

import android.net.Uri
import android.media.MediaScannerConnection
import common.lib.base.BaseApplication
import java.io.File

object MediaScanUtils {

    /**
     * Has the media scanner add [file] to the media store, so that the gallery shows it;
     * [onScanned] gets the scanned path and its content uri (null when the scan failed).
     */
    fun scanFile(file: File, onScanned: (String, Uri?) -> Unit) {
        // A null MIME type array lets the scanner infer each file's type from its extension.
        MediaScannerConnection.scanFile(
            BaseApplication.instance, arrayOf(file.absolutePath), null
        ) { path, uri -> onScanned(path, uri) }
    }
}
