/*
 * Enqueues one Coil request for a drawable resource on the context's image loader, targeting this
 * view; a corners value above 0 applies the same radius to all four corners.
 */
package lib.shared.common.ext

import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

/** Loads the drawable resource [res] into this view with Coil, corners rounded by [corners] (px). */
fun ImageView.loadResource(@DrawableRes res: Int, corners: Int = 0) {
    val request = ImageRequest.Builder(context).data(res).target(this)
    if (corners > 0) request.transformations(RoundedCornersTransformation(corners.toFloat()))
    context.imageLoader.enqueue(request.build())
}
