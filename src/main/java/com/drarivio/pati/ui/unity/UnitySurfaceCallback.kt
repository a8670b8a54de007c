/*
 * Passes a SurfaceHolder's surface to the static player whenever the surface changes and clears it
 * when the surface goes; with no player each call does nothing.
 */
package com.drarivio.pati.ui.unity

import android.view.SurfaceHolder

/** Hands the surface that replaced the player's own to the engine, and takes it back when gone. */
internal open class UnitySurfaceCallback : SurfaceHolder.Callback {
    /**
     * Nothing happens here: surfaceChanged always follows creation, and the hand-over happens
     * there.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {}

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        UnityPlayerFragment.player?.displayChanged(0, holder.surface)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The surface must be cleared before this returns, because it is invalid once
        // surfaceDestroyed returns.
        UnityPlayerFragment.player?.displayChanged(0, null)
    }
}
