/*
 * Holds the two navigation arguments of the login screen and converts them to and from a Bundle.
 * Keys missing from a Bundle fall back to the constructor defaults, null and false, so toBundle
 * followed by fromBundle gives back an equal object.
 */
package com.drarivio.pati.ui.login

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
  public val sourcePage: String? = null,
  public val resetAvatar: Boolean = false,
):
    NavArgs {
  public companion object {
    /**
     * @param bundle The bundle from which to read arguments
     * *
     * @return A new [LoginFragmentArgs] object containing the arguments from `bundle`
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LoginFragmentArgs {
      // The class loader is set on the Bundle before any value is read from it.
      bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
      val __sourcePage : String?
      if (bundle.containsKey("sourcePage")) {
        __sourcePage = bundle.getString("sourcePage")
      } else {
        __sourcePage = null
      }
      val __resetAvatar : Boolean
      // getBoolean would also give false for a missing key, so both branches agree with the
      // constructor default.
      if (bundle.containsKey("resetAvatar")) {
        __resetAvatar = bundle.getBoolean("resetAvatar")
      } else {
        __resetAvatar = false
      }
      return LoginFragmentArgs(__sourcePage, __resetAvatar)
    }
  }

  public fun toBundle(): Bundle {
    val __result = Bundle()
    // putString stores the key even for a null value, and fromBundle then finds the key and reads
    // back null.
    __result.putString("sourcePage", this.sourcePage)
    __result.putBoolean("resetAvatar", this.resetAvatar)
    return __result
  }
}
