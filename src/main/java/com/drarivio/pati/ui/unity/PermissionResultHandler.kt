/*
 * Gets one grant code per requested permission and either opens the album picker for a single
 * image or tells the fragment's image callback that the selection was cancelled. hasSystem and
 * hasCrop come from the caller and are only passed on as picker extras.
 */
package com.drarivio.pati.ui.unity

import android.content.Intent
import android.content.pm.PackageManager
import com.drarivio.pati.ui.album.MatisseActivity
import io.reactivex.functions.Consumer
import lib.shared.core.ui.selector.MediaPickerLauncher

/**
 * With both storage permissions granted the album picker opens for one image, its result coming
 * back to the fragment (REQUEST_IMAGE); otherwise the selection is cancelled.
 */
internal class PermissionResultHandler(
    private val that: UnityPlayerFragment,
    private val hasSystem: Boolean,
    private val hasCrop: Boolean
) : Consumer<IntArray> {
    override fun accept(results: IntArray) {
        // all is true for an empty array, so a result with no entries also opens the picker.
        if (results.all { it == PackageManager.PERMISSION_GRANTED }) {
            // Picker extras: images only, camera capture when hasSystem, cropping when hasCrop,
            // GIFs not excluded, at most one item.
            val intent = Intent(that.requireContext(), MatisseActivity::class.java)
                .putExtra(MediaPickerLauncher.EXTRA_WITH_VIDEO, false)
                .putExtra(MediaPickerLauncher.EXTRA_CAPTURE, hasSystem)
                .putExtra(MediaPickerLauncher.EXTRA_CROP, hasCrop)
                .putExtra(MediaPickerLauncher.EXTRA_NO_GIF, false)
                .putExtra(MediaPickerLauncher.EXTRA_MAX_COUNT, 1)
            that.startActivityForResult(intent, UnityPlayerFragment.REQUEST_IMAGE)
        } else {
            // With no image callback set, nobody is told and the request just ends.
            that.imageSelectorCallback?.onCancelled()
        }
    }
}
