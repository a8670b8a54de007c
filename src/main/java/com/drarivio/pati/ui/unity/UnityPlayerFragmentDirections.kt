/*
 * Builds the NavDirections for the actions that leave this page. Each private data class pairs an
 * action id with a Bundle of its arguments, and only the companion's factories create them.
 * Parcelable arguments are checked before Serializable ones, as in UnityPlayerFragmentArgs.
 */
package com.drarivio.pati.ui.unity

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.drarivio.pati.R
import com.drarivio.pati.model.MomentMediaData
import com.drarivio.pati.model.Topic
import java.io.Serializable

/** The actions of unityPage (unityPlayerFragment), in the form Safe Args generates. */
class UnityPlayerFragmentDirections private constructor() {
  /**
   * Both arguments always have values: an unset pageName is "" and an unset uid is 0.
   */
  private data class ActionToTrendsHomeList(
    val pageName: String = "",
    val uid: Long = 0L
  ) : NavDirections {
    /**
     * NavController resolves this id from the current destination and throws when the action is
     * unknown there.
     */
    override fun getActionId(): Int = R.id.action_to_trends_home_list

    /**
     * Keys must equal the argument names of the target destination; for example,
     * actionToTrendsHomeList(uid = 7) gives pageName "" and uid 7.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("pageName", this.pageName)
      result.putLong("uid", this.uid)
      return result
    }
  }

  /**
   * All three arguments may be null; a null is still written under its key.
   */
  private data class ActionPostMoment(
    val sourcePage: String? = null,
    val topic: Topic? = null,
    val media: MomentMediaData? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_post_moment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("sourcePage", this.sourcePage)
      // The branch depends on the class, not the value: a null topic is still put under "topic",
      // and a class that is neither Parcelable nor Serializable leaves the key out.
      if (Parcelable::class.java.isAssignableFrom(Topic::class.java)) {
        result.putParcelable("topic", this.topic as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Topic::class.java)) {
        result.putSerializable("topic", this.topic as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(MomentMediaData::class.java)) {
        result.putParcelable("media", this.media as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(MomentMediaData::class.java)) {
        result.putSerializable("media", this.media as Serializable?)
      }
      return result
    }
  }

  /**
   * Carries only sourcePage, which is written even when null.
   */
  private data class ActionToComplete(
    val sourcePage: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_complete

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("sourcePage", this.sourcePage)
      return result
    }
  }

  /**
   * The classes are private, so these factories are the only way to create them; callers see plain
   * NavDirections.
   */
  companion object {
    fun actionToTrendsHomeList(pageName: String = "", uid: Long = 0L): NavDirections =
        ActionToTrendsHomeList(pageName, uid)

    fun actionPostMoment(
      sourcePage: String? = null,
      topic: Topic? = null,
      media: MomentMediaData? = null
    ): NavDirections = ActionPostMoment(sourcePage, topic, media)

    fun actionToComplete(sourcePage: String? = null): NavDirections = ActionToComplete(sourcePage)
  }
}
