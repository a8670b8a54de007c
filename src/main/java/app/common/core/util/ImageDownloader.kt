package app.common.core.util

import android.content.Context
import com.bumptech.glide.Glide
import java.io.File

object ImageDownloader {
    /**
     * Downloads the image at [url] and saves it to [path]. Blocks until done, so call it off the
     * main thread; a failed download leaves no file.
     */
    fun download(context: Context, url: String, path: String) {
        try {
            val file = Glide.with(context.applicationContext).asFile().load(url).submit().get()
            File(path).parentFile?.mkdirs()
            file.copyTo(File(path), overwrite = true)
        } catch (e: Exception) {
            File(path).delete()
        }
    }
}
