/*
 * Glide helpers for image views: a general loader, a GIF player and an ImageSwitcher loader. The
 * general loader picks at most one crop shape from its flags. It then builds the request, adding
 * transforms and a fixed size only when asked.
 */
package com.drarivio.pati.ext

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageSwitcher
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads [image] (url, File, Uri or drawable resource id) into this view with Glide.
 *
 * [placeHolder] shows while loading and on error (0 = none). [isCircle] crops to a circle,
 * otherwise [cornerRadius] (px) rounds all corners and [topLeft]/[topRight] (px) round only the
 * top ones. [width] and [height] (px), when both set, fix the decoded size. [requestAsGif] decodes
 * the source as an animated GIF.
 */
fun ImageView.loadImage(
    image: Any?,
    placeHolder: Int = 0,
    cornerRadius: Int = 0,
    isCircle: Boolean = false,
    requestAsGif: Boolean = false,
    width: Int = 0,
    height: Int = 0,
    topLeft: Float = 0f,
    topRight: Float = 0f
) {
    val transforms = mutableListOf<Transformation<Bitmap>>()
    // First match wins: isCircle beats cornerRadius, which beats topLeft/topRight; e.g. isCircle
    // true with cornerRadius 12 gives a plain circle.
    when {
        isCircle -> transforms.add(CircleCrop())
        // CenterCrop first fills the target, so the rounded corners sit on the visible edges.
        cornerRadius > 0 -> transforms.addAll(listOf(CenterCrop(), RoundedCorners(cornerRadius)))
        topLeft > 0f || topRight > 0f ->
            transforms.addAll(listOf(CenterCrop(), GranularRoundedCorners(topLeft, topRight, 0f, 0f)))
    }
    val manager = Glide.with(this)
    var request = (if (requestAsGif) manager.asGif() else manager.asDrawable())
        .load(image)
        .placeholder(placeHolder)
        .error(placeHolder)
    if (transforms.isNotEmpty()) request = request.transform(*transforms.toTypedArray())
    // Both must be positive; e.g. width 200 with height 0 leaves Glide sizing from the view.
    if (width > 0 && height > 0) request = request.override(width, height)
    request.into(this)
}

/** Plays the GIF resource [res] in this view. */
fun ImageView.loadGif(@DrawableRes res: Int) {
    Glide.with(this).asGif().load(res).into(this)
}

/** Loads [url] and switches this [ImageSwitcher] to it with the switcher's in/out animations. */
fun ImageSwitcher.loadSwitcherImage(url: String?) {
    // A CustomTarget built with no size loads the image at its original size.
    Glide.with(this).load(url).into(object : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            // ImageSwitcher.setImageDrawable fills the next view and shows it, which runs the
            // in/out animations.
            setImageDrawable(resource)
        }

        // Nothing to release; the switcher keeps showing the last drawable.
        override fun onLoadCleared(placeholder: Drawable?) {}
    })
}
