/*
 * Starting the download is a side effect of construction, so each new recorder for the same remote
 * moment calls DownloadManager.download again. file() rebuilds the expected path in the Download
 * folder from the url and reports it only once a non-empty file is there.
 */
package com.drarivio.pati.share

import android.net.Uri
import android.os.Environment
import app.core.base.bean.ShareBean
import com.drarivio.pati.download.DownloadManager
import com.drarivio.pati.model.Moment
import java.io.File

/**
 * A moment as it is shared: its title (the poster's name unless set), its share page, and its
 * video. Recording a moment with a video on the server starts fetching that video into the public
 * Download folder, so that it can be saved to the gallery once it is there.
 */
class ShareMomentRecorder(private val moment: Moment) {

    var title: String? = moment.user?.name

    val actionUrl: String? get() = moment.shareUrl

    /**
     * Only values starting with http count as remote; any other video value is taken as a local
     * path.
     */
    private val remoteVideo = moment.video?.takeIf { it.startsWith("http") }

    init {
        remoteVideo?.let { DownloadManager.download(it) }
    }

    /** The video as a local file: the moment's own file, or the fetched copy once it is complete; else null. */
    fun file(): File? {
        val file = remoteVideo?.let {
            // When the url has no last path segment, its hashCode string names the file instead.
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), Uri.parse(it).lastPathSegment ?: it.hashCode().toString())
        } ?: moment.video?.let { File(it) }
        return file?.takeIf { it.isFile && it.length() > 0 }
    }

    fun shareBean(): ShareBean = ShareContent(moment).copy(shareTitle = title)
}
