package com.drarivio.pati.model

import java.io.Serializable

/** A moment topic: its id and the title that the editors show. */
data class Topic(
    val id: Long = 0L,
    val title: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
