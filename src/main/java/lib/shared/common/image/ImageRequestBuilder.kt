/*
 * Implements PreloadRequestBuilder with a Coil request that sets data and a lifecycle but no
 * target, so running it loads the image without showing it in any view.
 */
package lib.shared.common.image

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import coil.request.ImageRequest
import f.app.base.request.PreloadRequestBuilder

/** A preload request for [data] that is tied to [lifecycleOwner], so it stops with that owner. */
class ImageRequestBuilder(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val data: Any?
) : PreloadRequestBuilder {
    override fun build(): ImageRequest = ImageRequest.Builder(context)
        .data(data)
        .lifecycle(lifecycleOwner)
        .build()
}
