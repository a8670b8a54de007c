// A plain stand-in for the com.zcc media recorder, which can't be had here: capturing is not supported, which it reports as the error state.
package com.zcc.mediarecorder

/** Records frames to a video file. Here every step reports [STATE_ERROR] to the callback. */
class CapturingManager(val id: Int, private val recording: Boolean) {

    private var callback: CapturingCallback? = null

    fun initCapturing(width: Int, height: Int, path: String, callback: CapturingCallback) {
        this.callback = callback
        callback.stateChanged(STATE_ERROR)
    }

    fun startCapturing() {
        callback?.stateChanged(STATE_ERROR)
    }

    fun captureFrame(textureId: Int) {}

    fun pause() {}

    fun reStart() {}

    fun stopCapturing() {}

    fun release() {
        callback = null
    }

    companion object {
        const val STATE_ERROR = 1
    }
}
