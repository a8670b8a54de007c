/*
 * Replaces only the add animation of DefaultItemAnimator; removals, moves and changes keep its
 * behaviour.
 */
package com.drarivio.pati.view

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/** Added items slide in from the right while they fade in; the rest animate as by default. */
class TranslateItemAnimator : DefaultItemAnimator() {
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        val view = holder.itemView
        // Starts one full screen width right of its place, e.g. 1080 px further on a 1080-px-wide
        // screen.
        view.translationX = view.resources.displayMetrics.widthPixels.toFloat()
        view.alpha = 0f
        view.animate().translationX(0f).alpha(1f).setDuration(addDuration)
            .withEndAction {
                // Reporting the finish lets RecyclerView release the holder and learn when all
                // animations are done.
                dispatchAddFinished(holder)
            }.start()
        dispatchAddStarting(holder)
        // False says the animation is already running, so no later runPendingAnimations pass is
        // asked for it.
        return false
    }
}
