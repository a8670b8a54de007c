package app.core.base.ui.album.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.core.base.ui.album.CaptureStrategy
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Takes a photo with the system camera into a new file, and makes the files that crops write to.
 * The file of the last capture stays in currentPhotoUri / currentPhotoPath.
 */
class CaptureManager(private val activity: Activity) {

    private var captureStrategy: CaptureStrategy? = null

    var currentPhotoUri: Uri? = null
        private set
    var currentPhotoPath: String? = null
        private set

    fun setCaptureStrategy(strategy: CaptureStrategy?) {
        captureStrategy = strategy
    }

    /** Opens the camera for a result under requestCode; nothing happens without a camera app. */
    fun dispatchCapture(activity: Activity, requestCode: Int) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(activity.packageManager) == null) return
        val strategy = captureStrategy ?: return
        val file = createImageFile() ?: return
        val uri = FileProvider.getUriForFile(activity, strategy.authority, file)
        currentPhotoPath = file.absolutePath
        currentPhotoUri = uri
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivityForResult(intent, requestCode)
    }

    /** A new empty JPEG file named by the time, or null when it can't be made. */
    fun createImageFile(): File? {
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val dir = if (captureStrategy?.isPublic == true) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        } else {
            activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: activity.filesDir
        }
        return try {
            dir.mkdirs()
            File(dir, "JPEG_$stamp.jpg").takeIf { it.exists() || it.createNewFile() }
        } catch (e: IOException) {
            null
        }
    }
}
