/*
 * Holds the four navigation arguments for the music play screen and converts them to and from a
 * Bundle whose keys equal the property names. For any key that is absent, fromBundle falls back to
 * the same defaults as the constructor: null strings, filterTime 60 and searchAll false.
 */
package com.drarivio.pati.ui.unity.muiscplay

import android.os.Bundle
import androidx.navigation.NavArgs

data class MusicPlayFragmentArgs(val fromScene: String? = null, val musicDirData: String? = null, val filterTime: Int = 60, val searchAll: Boolean = false) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("fromScene", this.fromScene)
    result.putString("musicDirData", this.musicDirData)
    result.putInt("filterTime", this.filterTime)
    result.putBoolean("searchAll", this.searchAll)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MusicPlayFragmentArgs {
      // This class's loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(MusicPlayFragmentArgs::class.java.classLoader)
      val __fromScene : String?
      if (bundle.containsKey("fromScene")) {
        __fromScene = bundle.getString("fromScene")
      } else {
        __fromScene = null
      }
      val __musicDirData : String?
      if (bundle.containsKey("musicDirData")) {
        __musicDirData = bundle.getString("musicDirData")
      } else {
        __musicDirData = null
      }
      val __filterTime : Int
      // A bundle without filterTime yields 60, and one holding filterTime 30 yields 30.
      if (bundle.containsKey("filterTime")) {
        __filterTime = bundle.getInt("filterTime")
      } else {
        __filterTime = 60
      }
      val __searchAll : Boolean
      if (bundle.containsKey("searchAll")) {
        __searchAll = bundle.getBoolean("searchAll")
      } else {
        __searchAll = false
      }
      return MusicPlayFragmentArgs(__fromScene, __musicDirData, __filterTime, __searchAll)
    }
  }
}
