package app.core.base.download

/**
 * One step of a download: status 1 queued, 2 downloading, 3 completed, 4 canceled, 5 error;
 * currentLength and totalLength in bytes (totalLength is 0 until the size is known).
 */
data class DownloadState(val status: Int, val currentLength: Long, val totalLength: Long)
