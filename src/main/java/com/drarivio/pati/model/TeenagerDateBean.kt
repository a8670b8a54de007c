/*
 * Serializable pairing of a date string with a duration, versioned at 1.
 */
package com.drarivio.pati.model

import java.io.Serializable

data class TeenagerDateBean(
    var date: String? = null,

    var duration: Long = 0


): Serializable {
    companion object {
        const val serialVersionUID: Long = 1
    }
}
