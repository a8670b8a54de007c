/*
 * Downloads a URL into a file on disk in the background and reports progress through an optional
 * listener. startDownload builds the target path, creates any missing parent folders, reports the
 * start and queues the request on a shared HTTP client. DownloadCallback then gets the result on
 * the client's worker thread, streams the body into the file and reports progress, success or
 * failure. Listener calls after onDownloadStart come from that worker thread, not from the
 * caller's thread.
 */
package com.drarivio.pati.download

import core.net.base.http.client.HttpClientManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

object DownloadManager1 {

    fun startDownload(
        url: String,
        filePath: String,
        fileName: String,
        listener: OnDownloadListener?
    ) {
        // Example: filePath "/sdcard/app" and fileName "a.bin" give "/sdcard/app/a.bin"; the
        // parent check below also covers a fileName that contains subfolders.
        val pathName = filePath + File.separator + fileName
        val file = File(pathName)
        val parentFile = file.parentFile
        // The result of mkdirs is not checked; if the folder is still missing, FileOutputStream in
        // onResponse throws IOException, which is reported as a failure.
        if (!parentFile.exists()) {
            parentFile.mkdirs()
        }
        val request = Request.Builder().url(url).build()

        // Reported on the caller's thread before the call is queued, so it comes before every
        // other callback.
        listener?.onDownloadStart()
        HttpClientManager.client().newCall(request).enqueue(DownloadCallback(listener, file, pathName))
    }

    class DownloadCallback(
        private val listener: OnDownloadListener?,
        private val file: File,
        private val pathName: String
    ) : Callback {

        /**
         * Called for connection errors, timeouts or cancellation, when no response arrived.
         */
        override fun onFailure(call: Call, e: IOException) {
            listener?.onDownloadFailed()
        }

        override fun onResponse(call: Call, response: Response) {
            // Only exactly 200 goes on to the download; the unread response is closed here so its
            // connection is released.
            if (200 != response.code) {
                response.close()
                listener?.onDownloadFailed()
                return
            }
            // Stays true unless a listener was told about a successful download
            var isFailed = true
            var inputStream: InputStream? = null
            var fos: FileOutputStream? = null
            try {
                val body = response.body
                if (body != null) {
                    val total = body.contentLength()
                    inputStream = body.byteStream()
                    fos = FileOutputStream(file)
                    val bufferSize = 1024 * 1024
                    val bytes = ByteArray(bufferSize)
                    var read: Int
                    var sum = 0L
                    while (inputStream.read(bytes).also { read = it } != -1) {
                        fos.write(bytes, 0, read)

                        // sum grows only while a listener is set; progress is the whole-number
                        // percent of contentLength, e.g. 300,000 of 1,200,000 bytes gives 25.
                        listener?.apply {
                            sum += read
                            onDownloading((sum * 1.0f / total * 100).toInt())
                        }
                    }
                    // Flushed before success is reported, so the listener sees a complete file.
                    fos.flush()

                    listener?.apply {
                        isFailed = false
                        onDownloadSuccess(pathName)
                    }
                }
                // Still true when the body was null, which is then reported as a failure.
                if (isFailed) {
                    listener?.onDownloadFailed()
                }
            } catch (e: IOException) {
                listener?.onDownloadFailed()
            } finally {
                inputStream?.close()
                fos?.close()
            }
        }
    }

    interface OnDownloadListener {

        fun onDownloadStart()

        fun onDownloadSuccess(filePath: String)

        fun onDownloadFailed()

        fun onDownloading(progress: Int)
    }
}
