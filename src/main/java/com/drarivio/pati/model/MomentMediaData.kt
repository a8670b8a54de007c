/*
 * images has no default and must always be passed, even as null; videoUrl defaults to null when
 * the media are pictures only.
 */
package com.drarivio.pati.model

import java.io.Serializable

/**
 * Media handed to the moment editor: the image paths, and for a video its path (the images then
 * hold its frame).
 */
data class MomentMediaData(
    val images: List<String>?,
    val videoUrl: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
