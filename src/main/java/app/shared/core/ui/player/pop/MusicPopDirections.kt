/*
 * Builds the NavDirections for the music pop's two actions: actionHide carries no arguments,
 * actionShow carries four.
 */
package app.shared.core.ui.player.pop

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.drarivio.pati.R

/** The actions of the music pop's scan page (navigation/music_pop.xml), in the form Safe Args generates. */
class MusicPopDirections private constructor() {
  /**
   * A data class, so two directions with equal arguments compare equal.
   */
  private data class ActionShow(
    val fromScene: String? = null,
    val musicDirData: String? = null,
    val filterTime: Int = 60,
    val searchAll: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_show

    /**
     * Every argument is written, nulls and defaults included, so the destination always finds all
     * four keys.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("fromScene", this.fromScene)
      result.putString("musicDirData", this.musicDirData)
      result.putInt("filterTime", this.filterTime)
      result.putBoolean("searchAll", this.searchAll)
      return result
    }
  }

  companion object {
    fun actionHide(): NavDirections = ActionOnlyNavDirections(R.id.action_hide)

    /**
     * The defaults match ActionShow's; filterTime is 60 when it is not given.
     */
    fun actionShow(
      fromScene: String? = null,
      musicDirData: String? = null,
      filterTime: Int = 60,
      searchAll: Boolean = false
    ): NavDirections = ActionShow(fromScene, musicDirData, filterTime, searchAll)
  }
}
