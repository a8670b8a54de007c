package app.common.core.view

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.Navigation

/** The NavController of the navigation graph holding this view, or null when it is in none. */
fun View.findNavControllerOrNull(): NavController? = try {
    Navigation.findNavController(this)
} catch (e: IllegalStateException) {
    null
}
