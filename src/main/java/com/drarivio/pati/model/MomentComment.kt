/*
 * Immutable and fully defaulted, so a no-argument constructor exists; Serializable with a fixed
 * version, so it can be passed between screens.
 */
package com.drarivio.pati.model

import java.io.Serializable

/** A comment on a moment: who wrote it, its text, and the user it answers (a reply), if any. */
data class MomentComment(
    val id: Long = 0L,
    val momentId: Long = 0L,
    val user: User? = null,
    val text: String? = null,
    val replyUser: User? = null,
    val createTime: Long = 0L
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
