// A plain stand-in for the com.zcc media recorder, which can't be had here: capturing is not supported, which it reports as the error state.
package com.zcc.mediarecorder

interface CapturingCallback {
    fun nextFrame()

    fun stateChanged(state: Int)
}
