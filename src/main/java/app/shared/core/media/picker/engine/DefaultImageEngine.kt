/*
 * Loads a URI into an ImageView with Glide, whose request follows the lifecycle of the screen
 * holding the view.
 */
package app.shared.core.media.picker.engine

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads the picker's pictures with Glide, the image library that the album screens use. */
class DefaultImageEngine {

    fun loadImage(imageView: ImageView, uri: Uri) {
        Glide.with(imageView).load(uri).into(imageView)
    }
}
