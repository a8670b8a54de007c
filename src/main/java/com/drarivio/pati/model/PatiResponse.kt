package com.drarivio.pati.model

/**
 * The wrapper every Pati API answer comes in: code 200 means success, any other code carries the
 * server's message. more tells a paged list whether another page follows.
 */
class PatiResponse<T>(
    var code: Int = 0,
    var message: String? = null,
    var data: T? = null,
    var more: Boolean? = null,
)
