/*
 * Converts the optional sourcePage navigation argument to and from a Bundle under the key
 * "sourcePage"; a missing key and a stored null both give null.
 */
package com.drarivio.pati.ui.home.teenager

import android.os.Bundle
import androidx.navigation.NavArgs

data class TeenagePasswordFragmentArgs(
  val sourcePage: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("sourcePage", this.sourcePage)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TeenagePasswordFragmentArgs {
      // Sets the class loader before reading so the bundle unparcels with this class's loader.
      bundle.setClassLoader(TeenagePasswordFragmentArgs::class.java.classLoader)
      val __sourcePage : String?
      if (bundle.containsKey("sourcePage")) {
        __sourcePage = bundle.getString("sourcePage")
      } else {
        __sourcePage = null
      }
      return TeenagePasswordFragmentArgs(__sourcePage)
    }
  }
}
