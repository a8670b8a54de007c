/*
 * Gives the profile action as the scene directions that CommentNavigation.scene builds from the
 * source page and the scene arguments.
 */
package com.app.main

import androidx.navigation.NavDirections
import com.drarivio.pati.model.UnitySceneArgs
import com.drarivio.pati.ui.comment.CommentNavigation

/** A user's page: the Unity scene that shows it (see [CommentNavigation.scene]). */
class UserDirections private constructor() {
    companion object {
        fun actionProfile(sourcePage: String?, sceneArgs: UnitySceneArgs): NavDirections =
            CommentNavigation.scene(sourcePage, sceneArgs)
    }
}
