/*
 * Passes only the first picked path to the callback, if one is set; photos must not be empty when
 * this runs.
 */
package com.drarivio.pati.ui.unity

/** Hands the first picked image to the callback that selectImage registered. */
internal class ImageSelectedRunnable(
    private val that: UnityPlayerFragment,
    private val photos: List<String>
) : Runnable {
    override fun run() {
        that.imageSelectorCallback?.selected(photos[0])
    }
}
