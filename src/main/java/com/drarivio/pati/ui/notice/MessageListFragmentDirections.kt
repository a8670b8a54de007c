/*
 * Builds the message list's navigation actions. Moment detail uses a private NavDirections that
 * carries the source page and the moment id. actionToUnity is delegated to NavGraphDirections.
 */
package com.drarivio.pati.ui.notice

import android.os.Bundle
import androidx.navigation.NavDirections
import com.drarivio.pati.NavGraphDirections
import com.drarivio.pati.R
import com.drarivio.pati.model.UnitySceneArgs

/** The actions of messageListPage (messageListFragment), in the form Safe Args generates. */
class MessageListFragmentDirections private constructor() {
  private data class ActionToMomentDetail(
    val sourcePage: String? = null,
    val momentId: Long = 0L
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_moment_detail

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("sourcePage", this.sourcePage)
      result.putLong("momentId", this.momentId)
      return result
    }
  }

  companion object {
    fun actionToMomentDetail(sourcePage: String? = null, momentId: Long = 0L): NavDirections =
        ActionToMomentDetail(sourcePage, momentId)

    /**
     * Delegates to the graph-wide action, so this screen gets the same action id and arguments as
     * every other caller of actionToUnity.
     */
    fun actionToUnity(
      page: String? = null,
      sceneArgs: UnitySceneArgs? = null,
      sceneName: String? = null
    ): NavDirections = NavGraphDirections.actionToUnity(page, sceneArgs, sceneName)
  }
}
