/*
 * Builds the NavDirections for the graph's global actions. Each action with arguments is a private
 * data class that knows its action id and writes its arguments to a Bundle, and the companion's
 * functions create them with defaults, so callers only see NavDirections. Actions without
 * arguments use ActionOnlyNavDirections, whose arguments are empty. The receiving destination
 * reads the Bundle back by the same keys, so a key or type changed here must also change in the
 * graph and in the destination's arguments.
 */
package com.drarivio.pati

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.drarivio.pati.model.FantasticBean
import com.drarivio.pati.model.UnitySceneArgs
import java.io.Serializable

/** The global actions of nav_graph, in the form Safe Args generates for them. */
class NavGraphDirections private constructor() {
  /**
   * As a data class, two directions with the same arguments are equal.
   */
  private data class ActionToRegistration(
    val loginType: String? = null,
    val sourcePage: String? = null
  ) : NavDirections {
    /**
     * The action id is the R.id the NavController looks up from the current destination.
     */
    override fun getActionId(): Int = R.id.action_to_registration

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Null strings are still written, so the key is present with a null value.
      result.putString("loginType", this.loginType)
      result.putString("sourcePage", this.sourcePage)
      return result
    }
  }

  private data class ActionToHome(
    val sourcePage: String? = null,
    val dest: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_home

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("sourcePage", this.sourcePage)
      result.putString("dest", this.dest)
      return result
    }
  }

  private data class ActionToLogin(
    val sourcePage: String? = null,
    val resetAvatar: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_login

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("sourcePage", this.sourcePage)
      // resetAvatar is always written, false by default.
      result.putBoolean("resetAvatar", this.resetAvatar)
      return result
    }
  }

  private data class ActionToUnity(
    val page: String? = null,
    val sceneArgs: UnitySceneArgs? = null,
    val sceneName: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_unity

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("page", this.page)
      // The check picks Parcelable or Serializable by the interface UnitySceneArgs implements. If
      // it is neither, sceneArgs is not written at all.
      if (Parcelable::class.java.isAssignableFrom(UnitySceneArgs::class.java)) {
        result.putParcelable("sceneArgs", this.sceneArgs as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(UnitySceneArgs::class.java)) {
        result.putSerializable("sceneArgs", this.sceneArgs as Serializable?)
      }
      result.putString("sceneName", this.sceneName)
      return result
    }
  }

  private data class ActionPostFantastic(
    val sourcePage: String? = null,
    val title: String? = null,
    val bean: FantasticBean? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_post_fantastic

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("sourcePage", this.sourcePage)
      result.putString("title", this.title)
      // As with sceneArgs, bean goes in by whichever of the two interfaces FantasticBean
      // implements.
      if (Parcelable::class.java.isAssignableFrom(FantasticBean::class.java)) {
        result.putParcelable("bean", this.bean as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FantasticBean::class.java)) {
        result.putSerializable("bean", this.bean as Serializable?)
      }
      return result
    }
  }

  companion object {
    /**
     * Defaults let callers pass only what they have, so actionToRegistration() carries two null
     * strings.
     */
    fun actionToRegistration(loginType: String? = null, sourcePage: String? = null): NavDirections =
        ActionToRegistration(loginType, sourcePage)

    fun actionToHome(sourcePage: String? = null, dest: String? = null): NavDirections =
        ActionToHome(sourcePage, dest)

    fun actionToLogin(sourcePage: String? = null, resetAvatar: Boolean = false): NavDirections =
        ActionToLogin(sourcePage, resetAvatar)

    fun actionToUnity(
      page: String? = null,
      sceneArgs: UnitySceneArgs? = null,
      sceneName: String? = null
    ): NavDirections = ActionToUnity(page, sceneArgs, sceneName)

    /**
     * These four actions take no arguments.
     */
    fun actionToUnregister(): NavDirections = ActionOnlyNavDirections(R.id.action_to_unregister)

    fun actionToAbout(): NavDirections = ActionOnlyNavDirections(R.id.action_to_about)

    fun actionToFeedback(): NavDirections = ActionOnlyNavDirections(R.id.action_to_feedback)

    fun actionToLocation(): NavDirections = ActionOnlyNavDirections(R.id.action_to_location)

    fun actionPostFantastic(
      sourcePage: String? = null,
      title: String? = null,
      bean: FantasticBean? = null
    ): NavDirections = ActionPostFantastic(sourcePage, title, bean)
  }
}
