package com.drarivio.pati.model

/**
 * A notice of the moment feed: type 1 a like, 2 a comment; the sender, the text (a comment's) and
 * the moment that it is about.
 */
data class NoticeBean(
    val id: Long = 0L,
    val type: Int = 0,
    val sender: User? = null,
    val text: String? = null,
    val moment: NoticeMoment? = null,
    val createTime: Long = 0L
) {
    /** The moment a notice is about: its id, and its text and first picture or cover to show. */
    data class NoticeMoment(val momentId: Long = 0L, val text: String? = null, val image: String? = null)
}
