/*
 * Wraps the page's video layout so the page can set and hide the cover, show loading and the
 * paused state, and release the player. Each call forwards to the VideoViewHolder built from the
 * same root.
 */
package com.app.main.ui.comment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.drarivio.pati.R
import com.drarivio.pati.player.PlayerView
import com.drarivio.pati.ui.comment.VideoViewHolder

/** The moment detail's video (layout video_view), over the views that [VideoViewHolder] holds. */
class VideoContentController(root: ConstraintLayout) {

    private val holder = VideoViewHolder(root)
    val rootView: View = root
    val playerView: PlayerView get() = holder.playerView
    /**
     * Null when the layout has no playBtn.
     */
    val playButton: View? = root.findViewById(R.id.playBtn)

    fun setCover(url: String?) = holder.bindImage(url)

    /** Shows the cover, or (by default) hides it once the video plays. */
    fun updateCover(visible: Boolean = false) = holder.setCoverVisible(visible)

    fun updateLoading(visible: Boolean = false) = holder.setProgressVisible(visible)

    fun showPaused() = holder.showPlayButton()

    fun release() = holder.playerView.release()
}
