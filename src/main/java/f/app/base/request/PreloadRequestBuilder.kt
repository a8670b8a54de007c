/*
 * A single-method contract: implementations return a ready Coil ImageRequest.
 */
package f.app.base.request

import coil.request.ImageRequest

/** Builds the Coil request that preloads one list item's image into the image loader's caches. */
interface PreloadRequestBuilder {
    fun build(): ImageRequest
}
