package app.common.core.router

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.drarivio.pati.NavGraphDirections
import com.drarivio.pati.R
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.model.PageType
import com.drarivio.pati.model.UnitySceneArgs
import com.drarivio.pati.ui.unity.UnityPlayerActivity

/**
 * Opens a full-screen Unity scene (the user page is scene 4, dressing up scene 9) on the Unity
 * destination of the main navigation graph.
 */
object RewardVideoLauncher {
    fun startFullScreenReward(
        view: View,
        scene: Int,
        fromScene: Int,
        uid: Long = UserManager.getUserId(),
        extra: String? = null,
        entrance: PageType = PageType.PAGE_UNKNOWN,
        from: String = "",
        fromOutside: Boolean = false
    ) {
        val sceneArgs = UnitySceneArgs(scene, uid, fromScene, extra, entrance.name)
        // Rooms and games (scenes above 10000) run in UnityPlayerActivity; MainActivity reads its
        // result as request 173.
        if (scene > 10000) {
            activityOf(view)?.startActivityForResult(Intent(view.context, UnityPlayerActivity::class.java)
                .putExtra("sceneArgs", sceneArgs).putExtra("sourcePage", from), 173)
            return
        }
        // Outside the main graph (another activity's screens) the scene opens in UnityPlayerActivity.
        val navController = findNavController(view)?.takeIf { it.graph.getAction(R.id.action_to_unity) != null }
            ?: return view.context.startActivity(Intent(view.context, UnityPlayerActivity::class.java)
                .putExtra("sceneArgs", sceneArgs).putExtra("sourcePage", from))
        // Opened from outside the app, the scene replaces an open scene instead of stacking on it.
        val options = if (fromOutside) NavOptions.Builder().setLaunchSingleTop(true).build() else null
        navController.navigate(NavGraphDirections.actionToUnity(from, sceneArgs), options)
    }

    private fun findNavController(view: View): NavController? {
        return try {
            Navigation.findNavController(view)
        } catch (e: IllegalStateException) {
            var context = view.context
            while (context is ContextWrapper && context !is Activity) context = context.baseContext
            try {
                (context as? Activity)?.let { Navigation.findNavController(it, R.id.nav_host_fragment) }
            } catch (e: IllegalStateException) {
                null
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }

    private fun activityOf(view: View): Activity? {
        var context = view.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        return context as? Activity
    }
}
