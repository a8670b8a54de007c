/*
 * A depth-first search of a view tree that returns the first SurfaceView found in child order,
 * checking the root itself first.
 */
package lib.shared.core.ui.unity

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup

/** Finds views inside the Unity player's view tree. */
object PlayerViewFinder {

    /** The first SurfaceView in the player's tree (the surface Unity draws into), or null. */
    fun findSurfaceView(root: View): SurfaceView? {
        if (root is SurfaceView) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                findSurfaceView(root.getChildAt(i))?.let { return it }
            }
        }
        // Also reached for any leaf view that isn't a SurfaceView.
        return null
    }
}
