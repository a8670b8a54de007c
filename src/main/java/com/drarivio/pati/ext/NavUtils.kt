/*
 * Object-style access to Navigation.findNavController; unlike ViewUtils.findNavController, it
 * throws rather than returning null.
 */
package com.drarivio.pati.ext

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation

object NavUtils {

    /** The NavController of the navigation graph holding view; throws when it is in none. */
    fun findNavController(view: View): NavController = Navigation.findNavController(view)
}
