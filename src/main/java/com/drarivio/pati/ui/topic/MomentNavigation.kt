/*
 * Forwards each destination unchanged to CommentNavigation, so topic screens and comment screens
 * build identical NavDirections.
 */
package com.drarivio.pati.ui.topic

import androidx.navigation.NavDirections
import com.drarivio.pati.model.Moment
import com.drarivio.pati.model.UnitySceneArgs
import com.drarivio.pati.ui.comment.CommentNavigation

/** Where a topic's moment leads (see [CommentNavigation]). */
object MomentNavigation {
    /**
     * The profile is a Unity scene built from sceneArgs.
     */
    fun toProfile(sourcePage: String?, sceneArgs: UnitySceneArgs): NavDirections = CommentNavigation.scene(sourcePage, sceneArgs)

    fun toVideo(sourcePage: String?, video: String): NavDirections = CommentNavigation.video(sourcePage, video)

    /**
     * moment may be null, and momentId still names the moment.
     */
    fun toMomentDetail(sourcePage: String?, moment: Moment?, entrance: Boolean, momentId: Long): NavDirections =
        CommentNavigation.comment(sourcePage, moment, entrance, momentId)
}
