/*
 * Serializable so a show can travel in a Bundle or Intent extra; the fixed serialVersionUID keeps
 * the stream version from being computed from the class shape.
 */
package com.drarivio.pati.model

import java.io.Serializable

/**
 * A show recorded in Unity, handed to the show preview: the video and its cover, and the ids of
 * the music, background and pose it was made with; showExt is optional extra data.
 */
data class FantasticBean(
    val video: String,
    val videoCover: String,
    val musicId: Long,
    val bgId: Long,
    val poseId: Long,
    val showExt: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
