/*
 * Builds the two sign-in navigation actions. Each factory returns a private NavDirections: its
 * action id picks the destination, and its getArguments puts two nullable strings into a Bundle.
 */
package com.drarivio.pati.ui.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.drarivio.pati.R

/**
 * The actions of the sign-in screens (loginFragment and phoneLoginFragment carry the same two),
 * in the form Safe Args generates.
 */
class LoginFragmentDirections private constructor() {
  private data class ActionLoginToInit(
    val loginType: String? = null,
    val sourcePage: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_login_to_init

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Null values are written as well, so both keys are always in the bundle and read back as
      // null.
      result.putString("loginType", this.loginType)
      result.putString("sourcePage", this.sourcePage)
      return result
    }
  }

  private data class ActionLoginToHome(
    val sourcePage: String? = null,
    val dest: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_login_to_home

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("sourcePage", this.sourcePage)
      result.putString("dest", this.dest)
      return result
    }
  }

  companion object {
    /**
     * Both actions carry sourcePage. The init step also gets loginType, and the home step also
     * gets dest.
     */
    fun actionLoginToInit(loginType: String? = null, sourcePage: String? = null): NavDirections =
        ActionLoginToInit(loginType, sourcePage)

    fun actionLoginToHome(sourcePage: String? = null, dest: String? = null): NavDirections =
        ActionLoginToHome(sourcePage, dest)
  }
}
