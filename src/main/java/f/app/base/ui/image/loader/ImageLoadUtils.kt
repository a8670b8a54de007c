/*
 * A static-style wrapper that forwards to the loadImage extension, passing width and height as
 * named arguments.
 */
package f.app.base.ui.image.loader

import android.widget.ImageView
import com.drarivio.pati.ext.loadImage

object ImageLoadUtils {
    /** Loads [url] into [view] decoded at [width] x [height] px, with [placeHolder] until it loads. */
    fun loadImage(url: String?, view: ImageView, placeHolder: Int, width: Int, height: Int) =
        view.loadImage(url, placeHolder, width = width, height = height)
}
