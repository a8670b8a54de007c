/*
 * Holds two NavDirections that carry the same sourcePage argument, made only through the companion
 * functions because the class can't be instantiated.
 */
package common.app.core

import android.os.Bundle
import androidx.navigation.NavDirections
import com.drarivio.pati.R

/**
 * The actions of the youth-mode screens, in the form Safe Args generates: from the info page to
 * the password page, and from the password page to the phone verification that retrieves it
 * (PhoneLoginFragment tells that case by its sourcePage).
 */
class NavActions private constructor() {
  private data class ActionToTeenagePassword(
    val sourcePage: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_teenage_password

    /**
     * sourcePage is always put, even when null, so the target finds the key present with a null
     * value.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("sourcePage", this.sourcePage)
      return result
    }
  }

  /**
   * Same shape as ActionToTeenagePassword; only the action id differs.
   */
  private data class ToPage(
    val sourcePage: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_to_phone_login

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("sourcePage", this.sourcePage)
      return result
    }
  }

  companion object {
    /**
     * Data classes, so two directions with the same sourcePage compare equal.
     */
    fun actionToTeenagePassword(sourcePage: String? = null): NavDirections =
        ActionToTeenagePassword(sourcePage)

    fun toPage(sourcePage: String? = null): NavDirections = ToPage(sourcePage)
  }
}
