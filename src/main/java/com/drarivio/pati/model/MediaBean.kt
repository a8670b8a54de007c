/*
 * Serializable with a fixed serialVersionUID, so the stream version doesn't follow the class
 * shape; as a data class, its equality and hash cover all seven fields, path included.
 */
package com.drarivio.pati.model

import java.io.Serializable

/**
 * A photo or video of the device's gallery, handed to Unity as JSON.
 * type: 0 photo, 1 video; thumbPath: the video's thumbnail; duration in ms (0 for a photo);
 * size in KB; time: last modified, in ms, which orders the newest first.
 */
data class MediaBean(
    val type: Int,
    val path: String,
    val thumbPath: String?,
    val duration: Int,
    val size: Long,
    val name: String?,
    val time: Long,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
