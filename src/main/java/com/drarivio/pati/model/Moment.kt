/*
 * liked, likeCount and commentCount are var, so a list can change a shown moment in place after a
 * like or comment instead of copying it, and those changes also alter equals and hashCode. Every
 * field has a default, so Kotlin also generates a no-argument constructor, and a bare Moment() has
 * id 0 and type 1.
 */
package com.drarivio.pati.model

import java.io.Serializable

/**
 * A moment of the feed: its poster, text and media (type 1 text only, 2 pictures, 3 a video, 4 a
 * fantastic show's video), its topic, likes and comments. timeline orders the feed and pages it:
 * the next page holds the moments before the last one's timeline. figure is the poster's figure
 * image; shareUrl the page that a share links to.
 */
data class Moment(
    val id: Long = 0L,
    val user: User? = null,
    val text: String? = null,
    val type: Int = 1,
    val images: List<String>? = null,
    val video: String? = null,
    val videoCover: String? = null,
    val topic: Topic? = null,
    var liked: Boolean = false,
    var likeCount: Int = 0,
    var commentCount: Int = 0,
    val timeline: Long = 0L,
    val algorithm: String? = null,
    val figure: String? = null,
    val shareUrl: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
