/*
 * Thin helpers over Glide for image views, plus the folder path that getImageDir resolves.
 */
package app.common.core.helper

import android.content.Context
import android.os.Environment
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.drarivio.pati.ext.loadImage
import java.io.File

object ImageLoader {

    /** Loads [image] into [view], showing [placeHolder] (0 = none) while loading and on error. */
    fun loadImage(view: ImageView, image: Any?, placeHolder: Int = 0) = view.loadImage(image, placeHolder)

    /** Cancels the load of [view] and frees its resources. */
    fun clear(view: ImageView) = Glide.with(view).clear(view)

    /** The directory that downloaded images are kept in, created when missing. */
    fun getImageDir(context: Context): String {
        // Prefers app-specific external pictures storage; when that is unavailable, the call gives
        // null and an internal images folder is used instead.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "images")
        // mkdirs also returns false for a folder that already exists; the path is returned either
        // way.
        dir.mkdirs()
        return dir.absolutePath
    }
}
