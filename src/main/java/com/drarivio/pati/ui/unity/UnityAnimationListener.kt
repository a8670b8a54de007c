/*
 * Shows or hides the shared static Unity player when the fragment's hold animation finishes; start
 * and repeat are ignored.
 */
package com.drarivio.pati.ui.unity

import android.view.View
import android.view.animation.Animation

/**
 * The hold-position animation runs while another page slides over this one, or off it again.
 * The player's surface is drawn on top of the window, so at the end it is shown only while this
 * page is the resumed one.
 */
internal class UnityAnimationListener(private val that: UnityPlayerFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        // isResumed is read when the animation ends, not when it starts: after this page is
        // covered it is false and the player goes INVISIBLE, after it is uncovered it is true and
        // the player is VISIBLE; with no player nothing happens.
        UnityPlayerFragment.player?.visibility = if (that.isResumed) View.VISIBLE else View.INVISIBLE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
