/*
 * A thin factory that forwards the moment detail's two navigation actions to CommentNavigation, so
 * callers get NavDirections from one place. It is never instantiated.
 */
package com.app.main.ui.comment

import androidx.navigation.NavDirections
import com.drarivio.pati.ui.comment.CommentNavigation

/** The moment detail's actions: its video and its topic's moments (see [CommentNavigation]). */
class ContentDirections private constructor() {
    companion object {
        fun actionVideo(sourcePage: String?, video: String): NavDirections = CommentNavigation.video(sourcePage, video)

        fun actionTopic(sourcePage: String?, topicId: Long): NavDirections = CommentNavigation.topic(sourcePage, topicId)
    }
}
