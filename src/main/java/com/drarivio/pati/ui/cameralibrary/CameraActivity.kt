/*
 * Takes a single photo through CameraInterface and returns its file path to the caller. The
 * preview surface drives the camera: surfaceCreated opens it and surfaceDestroyed releases it, so
 * the camera is held only while the surface exists. A capture tap disables the button, waits for
 * the JPEG bytes, checks and writes them, then finishes with a JSON result or RESULT_CANCELED. No
 * camera, undecodable bytes or a failed write all end the screen as canceled.
 */
package com.drarivio.pati.ui.cameralibrary

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.drarivio.pati.R
import com.drarivio.pati.model.album.AlbumResBean
import com.google.gson.Gson
import java.io.File

/**
 * The camera screen: the device camera's preview, a button that takes a picture and a close
 * button. The picture is saved in the cache (or the app's pictures folder with saveToAlbum) and
 * handed back as the "path" extra, a JSON list of AlbumResBean. Without a camera, in video-only
 * mode, or when closed, the screen ends with RESULT_CANCELED.
 */
class CameraActivity : AppCompatActivity(), SurfaceHolder.Callback {

    companion object {
        private const val EXTRA_BUTTON_STATE = "buttonState"
        private const val EXTRA_SAVE_TO_ALBUM = "saveToAlbum"

        /** Opens the camera in the given JCameraView mode for a result under requestCode. */
        fun start(activity: Activity, buttonState: Int, requestCode: Int) {
            start(activity, buttonState, false, requestCode)
        }

        /** As above; saveToAlbum keeps the photo in the app's pictures folder. */
        fun start(activity: Activity, buttonState: Int, saveToAlbum: Boolean, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, CameraActivity::class.java)
                    .putExtra(EXTRA_BUTTON_STATE, buttonState)
                    .putExtra(EXTRA_SAVE_TO_ALBUM, saveToAlbum),
                requestCode
            )
        }
    }

    /**
     * Shared camera instance, opened and released by the surface callbacks below.
     */
    private val camera = CameraInterface.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Video-only mode has no photo to take.
        if (intent.getIntExtra(EXTRA_BUTTON_STATE, JCameraView.defaultState) == JCameraView.BUTTON_STATE_ONLY_RECORDER) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        setContentView(R.layout.activity_camera)
        findViewById<SurfaceView>(R.id.camera_preview).holder.addCallback(this)
        findViewById<View>(R.id.camera_close).setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
        findViewById<View>(R.id.camera_capture).setOnClickListener { view ->
            view.isEnabled = false
            // A null byte array or a failed save both lead to handBack(null) and RESULT_CANCELED.
            camera.takePicture { jpeg -> handBack(jpeg?.let { save(it) }) }
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (!camera.open(holder)) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        camera.release()
    }

    private fun handBack(path: String?) {
        if (path == null) {
            setResult(RESULT_CANCELED)
        } else {
            // Only the path is filled; the other fields are null or 0, and the caller parses the
            // list back from the "path" extra.
            val list = listOf(AlbumResBean(path, null, 0, 0))
            setResult(RESULT_OK, Intent().putExtra("path", Gson().toJson(list)))
        }
        finish()
    }

    /** Writes the picture into its file; null when the bytes are no picture or can't be written. */
    private fun save(jpeg: ByteArray): String? = try {
        // Decoded only to check that the bytes form a picture; the bitmap is discarded and the
        // original bytes are written.
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size) ?: throw IllegalArgumentException("no picture")
        val dir = if (intent.getBooleanExtra(EXTRA_SAVE_TO_ALBUM, false)) {
            // Falls back to the cache when the external pictures folder isn't available.
            getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES) ?: cacheDir
        } else {
            File(cacheDir, "camera")
        }
        dir.mkdirs()
        // The name comes from the current time in milliseconds.
        val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        file.writeBytes(jpeg)
        file.absolutePath
    } catch (e: Exception) {
        null
    }
}
