/*
 * A singleton, created lazily through instance, that holds only weak references to views, so it
 * never keeps them alive.
 */
package lib.shared.core.ui.unity.overlay

import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference

/**
 * Process-wide list of the views laid over the Unity player; release() takes them off their
 * parents when the player screen closes.
 */
class OverlayController private constructor() {

    private val overlays = mutableListOf<WeakReference<View>>()

    /** Removes every overlay still attached and forgets them. */
    fun release() {
        // A view that was already collected, is detached, or has a parent that isn't a ViewGroup
        // is skipped; the list is cleared either way.
        overlays.forEach { ref ->
            ref.get()?.let { view -> (view.parent as? ViewGroup)?.removeView(view) }
        }
        overlays.clear()
    }

    companion object {
        val instance: OverlayController by lazy { OverlayController() }
    }
}
