/*
 * status defaults to 1, so a topic built without a status counts as open.
 */
package com.drarivio.pati.model

import java.io.Serializable

/** A moment topic: its id and the title that the editors show; status 1 while it is open. */
data class Topic(
    val id: Long = 0L,
    val title: String? = null,
    val status: Int = 1
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
