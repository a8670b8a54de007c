/*
 * Listener for recording events: MediaManager delivers stateChanged codes (ERROR on failures) and
 * nextFrame on the main thread.
 */
package com.drarivio.unitylib

interface MediaRecordCallback : UnityToNativeCallBack {
    companion object {
        const val ERROR: Int = 1

        /**
         * 开始录制
         */
        const val STARTED: Int = 101

        /**
         * 停止录制
         */
        const val STOPPED: Int = 102

        /**
         * 结束结果
         */
        const val SUCCESS: Int = 105
    }

    fun stateChanged(state: Int)
    fun  nextFrame()
}
