package com.drarivio.pati.model

/**
 * A file of a batch upload: its path (local before the upload, the OSS url after it) and its
 * place in the batch (sort), by which the results that arrive in any order are put back in order.
 */
data class OssUploadBean(val path: String, val sort: Int)
