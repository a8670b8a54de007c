/*
 * Builds a Glide request whose error branch is a second request, for the fallback, using the same
 * transforms.
 */
package core.lib.ui.view

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Loads [image] with corners rounded by [radius] (px); when it is missing or fails, [fallback]
 * (url or drawable resource id) is loaded the same way.
 */
fun ImageView.loadRoundedObject(image: Any?, fallback: Any? = null, radius: Int = 0) {
    val manager = Glide.with(this)
    // CenterCrop runs first, so the corners are rounded on the cropped bounds; with radius 0 only
    // the crop applies.
    val transforms = if (radius > 0) arrayOf(CenterCrop(), RoundedCorners(radius)) else arrayOf(CenterCrop())
    var request = manager.load(image).transform(*transforms)
    if (fallback != null) request = request.error(manager.load(fallback).transform(*transforms))
    request.into(this)
}
