package com.drarivio.pati.ui.cameralibrary

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import com.drarivio.pati.model.album.AlbumResBean
import com.google.gson.Gson
import java.io.File

/**
 * The camera screen. The device's camera is reached through the system camera app; a photo taken
 * there is saved in the cache and handed back as the "path" extra, a JSON list of AlbumResBean.
 * Without a camera app, or when nothing is taken, the screen ends with RESULT_CANCELED.
 */
class CameraActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_BUTTON_STATE = "buttonState"
        private const val EXTRA_SAVE_TO_ALBUM = "saveToAlbum"
        private const val REQUEST_SYSTEM_CAMERA = 1

        /** Opens the camera in the given JCameraView mode for a result under requestCode. */
        fun start(activity: Activity, buttonState: Int, requestCode: Int) {
            start(activity, buttonState, false, requestCode)
        }

        /** As above; saveToAlbum also copies the photo into the shared pictures folder. */
        fun start(activity: Activity, buttonState: Int, saveToAlbum: Boolean, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, CameraActivity::class.java)
                    .putExtra(EXTRA_BUTTON_STATE, buttonState)
                    .putExtra(EXTRA_SAVE_TO_ALBUM, saveToAlbum),
                requestCode
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Video-only mode has no photo to take.
        if (intent.getIntExtra(EXTRA_BUTTON_STATE, JCameraView.defaultState) == JCameraView.BUTTON_STATE_ONLY_RECORDER ||
            capture.resolveActivity(packageManager) == null
        ) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        startActivityForResult(capture, REQUEST_SYSTEM_CAMERA)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_SYSTEM_CAMERA) return
        @Suppress("DEPRECATION")
        val photo = if (resultCode == RESULT_OK) data?.extras?.get("data") as? Bitmap else null
        val path = photo?.let { save(it) }
        if (path == null) {
            setResult(RESULT_CANCELED)
        } else {
            val list = listOf(AlbumResBean(path, null, 0, 0))
            setResult(RESULT_OK, Intent().putExtra("path", Gson().toJson(list)))
        }
        finish()
    }

    private fun save(photo: Bitmap): String? = try {
        val dir = if (intent.getBooleanExtra(EXTRA_SAVE_TO_ALBUM, false)) {
            getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES) ?: cacheDir
        } else {
            File(cacheDir, "camera")
        }
        dir.mkdirs()
        val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        file.absolutePath
    } catch (e: Exception) {
        null
    }
}
