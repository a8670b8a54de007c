/*
 * Builds one Coil ImageRequest that targets this ImageView and enqueues it on the context's shared
 * image loader; the corner transformation is added only when a radius is set.
 */
package common.util.ext.image

import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation

/**
 * Loads [data] into this view with Coil. [crossfade] fades the result in; [listener] hears the
 * request's start, success and failure. [innerRadius] rounds the top corners and [outerRadius]
 * the bottom ones (px).
 */
fun ImageView.load(
    data: Any?,
    crossfade: Boolean = false,
    listener: ImageRequest.Listener? = null,
    innerRadius: Float = 0f,
    outerRadius: Float = 0f
) {
    val request = ImageRequest.Builder(context)
        .data(data)
        .crossfade(crossfade)
        .listener(listener)
        .target(this)
    if (innerRadius > 0f || outerRadius > 0f) {
        // The arguments are top-left, top-right, bottom-left and bottom-right, so innerRadius 8
        // with outerRadius 0 rounds only the top two corners.
        request.transformations(RoundedCornersTransformation(innerRadius, innerRadius, outerRadius, outerRadius))
    }
    context.imageLoader.enqueue(request.build())
}
