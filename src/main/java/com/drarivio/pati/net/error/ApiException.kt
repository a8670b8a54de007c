/*
 * Overrides message so callers read the server's text, which may be null; the secondary
 * constructor copies code, message and data from a PatiResponse.
 */
package com.drarivio.pati.net.error

import com.drarivio.pati.model.PatiResponse

/**
 * A server answer whose code is not 200: the server's error code and message, and the data that
 * came with it (some codes carry details there, such as upgrade info).
 */
class ApiException(val code: Int, override val message: String?, val data: Any? = null) : Exception(message) {

    constructor(response: PatiResponse<*>) : this(response.code, response.message, response.data)
}
