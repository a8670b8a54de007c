/*
 * Holds the three capture modes as distinct constants, with getters that return them and a
 * both-modes default, for callers choosing what the capture button allows.
 */
package com.drarivio.pati.ui.cameralibrary

/**
 * The camera view's capture modes, which the button of CameraActivity offers: photo only, video
 * only, or both.
 */
object JCameraView {

    const val BUTTON_STATE_ONLY_CAPTURE = 0x101
    const val BUTTON_STATE_ONLY_RECORDER = 0x102
    const val BUTTON_STATE_BOTH = 0x103

    /** The mode the camera opens in when the caller does not choose: photo and video. */
    const val defaultState = BUTTON_STATE_BOTH

    fun buttonStateBoth() = BUTTON_STATE_BOTH

    fun buttonStateOnlyPhoto() = BUTTON_STATE_ONLY_CAPTURE

    fun buttonStateOnlyVideo() = BUTTON_STATE_ONLY_RECORDER
}
