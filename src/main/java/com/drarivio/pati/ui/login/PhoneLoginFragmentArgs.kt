package com.drarivio.pati.ui.login

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments for phone login. The single optional sourcePage defaults to null.
 */
data class PhoneLoginFragmentArgs(
  public val sourcePage: String? = null,
):
    NavArgs {
  public companion object {
    /**
     * @param bundle The bundle from which to read arguments
     * *
     * @return A new [PhoneLoginFragmentArgs] object containing the arguments from `bundle`
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PhoneLoginFragmentArgs {
      // The class loader is set before the bundle is read.
      bundle.setClassLoader(PhoneLoginFragmentArgs::class.java.classLoader)
      val __sourcePage : String?
      if (bundle.containsKey("sourcePage")) {
        __sourcePage = bundle.getString("sourcePage")
      } else {
        __sourcePage = null
      }
      return PhoneLoginFragmentArgs(__sourcePage)
    }
  }

  public fun toBundle(): Bundle {
    val __result = Bundle()
    // The key is written even when null, and fromBundle then reads back null.
    __result.putString("sourcePage", this.sourcePage)
    return __result
  }
}
