/*
 * Builds NavDirections for a moment's targets. video, comment and topic wrap an action id and a
 * bundle in the private Action, while scene hands off to the generated NavGraphDirections. Callers
 * pass the result to a NavController, and the bundle keys must match the destination's argument
 * names for it to read them.
 */
package com.drarivio.pati.ui.comment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.app.main.ui.comment.MomentDetailArgs
import com.drarivio.pati.NavGraphDirections
import com.drarivio.pati.R
import com.drarivio.pati.model.Moment
import com.drarivio.pati.model.UnitySceneArgs
import com.drarivio.pati.model.album.Item
import com.drarivio.pati.model.album.SelectedItemCollection
import com.drarivio.pati.ui.topic.TopicMomentListFragmentArgs

/**
 * Where a moment leads, in the form Safe Args generates (nav_graph's global actions): its video
 * (the preview screen plays it), its detail, its topic's moments, a user's page in Unity.
 */
object CommentNavigation {

    /**
     * Carries the action id and bundle it is built with, unchanged.
     */
    private data class Action(private val id: Int, private val args: Bundle) : NavDirections {
        override fun getActionId(): Int = id
        override fun getArguments(): Bundle = args
    }

    /**
     * The video goes as a one-item selection list under the album's selection key, with pos 0, so
     * the preview starts at that single item.
     */
    fun video(sourcePage: String?, video: String): NavDirections = Action(R.id.action_to_video,
        bundleOf("sourcePage" to sourcePage, SelectedItemCollection.STATE_SELECTION to arrayListOf(Item(video)), "pos" to 0))

    fun comment(sourcePage: String?, moment: Moment?, entrance: Boolean, momentId: Long): NavDirections =
        Action(R.id.action_to_moment_detail, MomentDetailArgs(sourcePage, moment, entrance, momentId).toBundle())

    fun topic(sourcePage: String?, topicId: Long): NavDirections =
        Action(R.id.action_to_topic_moment_list, TopicMomentListFragmentArgs(sourcePage, topicId).toBundle())

    fun scene(sourcePage: String?, sceneArgs: UnitySceneArgs): NavDirections =
        NavGraphDirections.actionToUnity(sourcePage, sceneArgs)
}
