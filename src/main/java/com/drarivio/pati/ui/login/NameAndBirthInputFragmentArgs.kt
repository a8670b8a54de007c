/*
 * Holds the loginType and sourcePage navigation arguments for the name and birth input screen and
 * converts them to and from a Bundle. Both are nullable strings that default to null. A missing
 * key and a key stored with null both read back as null, so toBundle followed by fromBundle gives
 * back an equal object.
 */
package com.drarivio.pati.ui.login

import android.os.Bundle
import androidx.navigation.NavArgs

data class NameAndBirthInputFragmentArgs(
  public val loginType: String? = null,
  public val sourcePage: String? = null,
):
    NavArgs {
  public companion object {
    /**
     * @param bundle The bundle from which to read arguments
     * *
     * @return A new [NameAndBirthInputFragmentArgs] object containing the arguments from `bundle`
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NameAndBirthInputFragmentArgs {
      // The class loader is set before reading, in the same way as the other argument classes in
      // this package.
      bundle.setClassLoader(NameAndBirthInputFragmentArgs::class.java.classLoader)
      val __loginType : String?
      if (bundle.containsKey("loginType")) {
        __loginType = bundle.getString("loginType")
      } else {
        __loginType = null
      }
      val __sourcePage : String?
      if (bundle.containsKey("sourcePage")) {
        __sourcePage = bundle.getString("sourcePage")
      } else {
        __sourcePage = null
      }
      return NameAndBirthInputFragmentArgs(__loginType, __sourcePage)
    }
  }

  public fun toBundle(): Bundle {
    val __result = Bundle()
    // Both keys are always written, even when their values are null, so fromBundle takes the
    // containsKey branch for each.
    __result.putString("loginType", this.loginType)
    __result.putString("sourcePage", this.sourcePage)
    return __result
  }
}
