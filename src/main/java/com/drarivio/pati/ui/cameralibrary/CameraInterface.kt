package com.drarivio.pati.ui.cameralibrary

/**
 * What the camera last recorded, shared between CameraActivity and the screens that open it: the
 * length of the last video in milliseconds. CameraActivity only takes photos, so it stays 0.
 */
class CameraInterface private constructor() {

    var duration: Int = 0

    companion object {
        private val instance = CameraInterface()

        @JvmStatic
        fun getInstance(): CameraInterface = instance
    }
}
