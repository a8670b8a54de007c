/*
 * Keeps one shared camera behind getInstance. open first releases any camera still held, then
 * opens the back camera and starts its preview on the given surface. takePicture asks that camera
 * for a JPEG, and release stops the preview and frees the camera. The Camera stays held between
 * calls, so callers open before taking pictures and release when the surface goes. A picture asked
 * for with nothing open is answered with null at once.
 */
package com.drarivio.pati.ui.cameralibrary

import android.hardware.Camera
import android.view.SurfaceHolder

/**
 * The device's camera, shared between CameraActivity and the screens that open it: it shows the
 * back camera's preview on a surface and takes pictures. duration is the length of the last video
 * in milliseconds; the camera only takes photos, so it stays 0.
 */
@Suppress("DEPRECATION")
class CameraInterface private constructor() {

    var duration: Int = 0

    /**
     * Non-null only from a successful open until the next release.
     */
    private var camera: Camera? = null

    /** Opens the camera with its preview on [holder]; false when the device has no usable camera. */
    fun open(holder: SurfaceHolder): Boolean {
        // Frees any camera held from an earlier open first, so a second open does not leave the
        // old one held.
        release()
        return try {
            camera = Camera.open()
            camera?.apply {
                setPreviewDisplay(holder)
                startPreview()
            }
            // Camera.open returns null on a device without a back camera, which ends here as false
            // with nothing held.
            camera != null
        } catch (e: Exception) {
            // A failure in open, setPreviewDisplay or startPreview can leave a half-set camera;
            // releasing it frees the hardware for the next try.
            release()
            false
        }
    }

    /** Takes a picture with the open camera; [onJpeg] gets its JPEG bytes, or null without a camera. */
    fun takePicture(onJpeg: (ByteArray?) -> Unit) {
        val c = camera ?: return onJpeg(null)
        // Only the JPEG callback is passed, with no shutter or raw callback, and it fires later,
        // once the capture is done.
        c.takePicture(null, null) { data, _ -> onJpeg(data) }
    }

    /**
     * With nothing open this only sets the field to null again.
     */
    fun release() {
        camera?.run {
            stopPreview()
            release()
        }
        camera = null
    }

    companion object {
        /**
         * Created once with the companion, so every caller shares one instance and its camera.
         */
        private val instance = CameraInterface()

        @JvmStatic
        fun getInstance(): CameraInterface = instance
    }
}
