/*
 * Groups an SMMeta, a nullable list of SMOriginAndThumbImage items and an SMPagination; toString
 * nests each part's own text.
 */
package com.drarivio.pati.model

class SMResponse {

    var meta: SMMeta? = null
    var data: List<SMOriginAndThumbImage>? = null
    var pagination: SMPagination? = null

    override fun toString(): String = "SMResponse{" +
            "meta=" + meta +
            ", data=" + data +
            ", pagination=" + pagination +
            '}'
}
