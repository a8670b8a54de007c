/*
 * Sends the user to sign-in, through the main navigation graph when the activity hosts it, or else
 * by restarting MainActivity.
 */
package app.shared.core.util

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.navigation.Navigation
import com.drarivio.pati.NavGraphDirections
import com.drarivio.pati.R
import com.drarivio.pati.ui.MainActivity

/** Opens the sign-in page. */
object LoginRouter {

    /**
     * Navigates the activity's main graph to the login page, which clears the back stack; the page
     * shown before it is passed on as the login's sourcePage. An activity without the main graph
     * (settings in SettingActivity) is left for a new main screen, which opens at sign-in while no
     * one is signed in.
     */
    fun toLogin(activity: Activity) {
        // Without this check Navigation.findNavController would throw for an activity that lacks
        // the host view.
        if (activity.findViewById<View>(R.id.nav_host_fragment) == null) {
            // NEW_TASK together with CLEAR_TASK finishes every activity in the task before
            // MainActivity starts.
            activity.startActivity(Intent(activity, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            return
        }
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        // A destination without a label passes a null sourcePage.
        navController.navigate(NavGraphDirections.actionToLogin(navController.currentDestination?.label?.toString()))
    }
}
