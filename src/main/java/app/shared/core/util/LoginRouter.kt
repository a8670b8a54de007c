package app.shared.core.util

import android.app.Activity
import androidx.navigation.Navigation
import com.drarivio.pati.NavGraphDirections
import com.drarivio.pati.R

/** Opens the sign-in page. */
object LoginRouter {

    /**
     * Navigates the activity's main graph to the login page, which clears the back stack; the page
     * shown before it is passed on as the login's sourcePage.
     */
    fun toLogin(activity: Activity) {
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        navController.navigate(NavGraphDirections.actionToLogin(navController.currentDestination?.label?.toString()))
    }
}
