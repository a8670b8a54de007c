/*
 * Holds the child views of one video container and switches their visibility: the cover before the
 * first frame, the loading indicator, and the play button when paused. The caller sets the order
 * of these calls. Hiding the cover also hides the play button, and showPlayButton is the only way
 * back for it.
 */
package com.drarivio.pati.ui.comment

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.drarivio.pati.R
import com.drarivio.pati.ext.loadImage
import com.drarivio.pati.player.PlayerView

/**
 * The views of one video: the player surface, the cover shown before the first frame, the loading
 * indicator and the play button, all inside the given videoView container.
 */
class VideoViewHolder(private val root: ConstraintLayout) {

    val imageView: ImageView = root.findViewById(R.id.videoCover)
    val playerView: PlayerView = root.findViewById(R.id.playerView)
    /**
     * These two are nullable because a container may lack their ids. Every use goes through ?., so
     * such a layout still binds without a crash.
     */
    private val progress: View? = root.findViewById(R.id.videoLoading)
    private val playButton: View? = root.findViewById(R.id.playBtn)

    fun rootView(): View = root

    /** Shows the cover image from a URL or path. */
    fun bindImage(url: String?) {
        imageView.loadImage(url)
    }

    /** Shows or (by default) hides the cover; once it is hidden the video shows, without the play button. */
    fun setCoverVisible(visible: Boolean = false) {
        imageView.visibility = if (visible) View.VISIBLE else View.GONE
        // Hiding the cover hides the play button too, but showing the cover leaves the button as
        // it was.
        if (!visible) playButton?.visibility = View.GONE
    }

    /** Shows or (by default) hides the loading indicator. */
    fun setProgressVisible(visible: Boolean = false) {
        progress?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** A paused video: the play button shows, the loading indicator doesn't. */
    fun showPlayButton() {
        playButton?.visibility = View.VISIBLE
        progress?.visibility = View.GONE
    }
}
