/*
 * Wraps a single CapturingManager behind static calls: initMediaManager creates the output file,
 * releases any earlier manager, builds a new one with the next id and registers a
 * CapturingCallback whose nextFrame and stateChanged events are re-posted to the Android main
 * thread. pause, reStart, recordFrame, startRecord and stopRecord only delegate to the current
 * manager and do nothing while it is null, so initMediaManager must come first. Exceptions from
 * init, recordFrame, startRecord and stopRecord are printed and reported to the listener as
 * stateChanged(1), the ERROR code, on the main thread. release clears the manager and listener
 * only when the manager's id equals the last id handed out.
 */
package com.drarivio.unitylib

import com.zcc.mediarecorder.CapturingCallback
import com.zcc.mediarecorder.CapturingManager
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber
import java.io.File
import java.io.IOException

object MediaManager {
    private const val TAG = "MediaManager"
    /**
     * Current manager; null before the first init and after release.
     */
    private var recorderManager: CapturingManager? = null
    /**
     * Incremented by each init, so the first manager gets id 1 and the third gets 3; release
     * compares against it.
     */
    private var recorderManagerId:Int = 0
    /**
     * Read inside each posted main-thread task, not when the event fires, so events queued before
     * a release are dropped and events queued before a new init reach the new listener.
     */
    private var mediaRecordCallback: MediaRecordCallback? = null

    @JvmStatic
    @Throws(IOException::class)
    fun initMediaManager(width: Int, height: Int, path: String, callback: MediaRecordCallback?) {
        // Same as the five-argument form with recording set to false.
        initMediaManager(width,height,path,false,callback)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun initMediaManager(width: Int, height: Int, path: String, recording:Boolean, callback: MediaRecordCallback?) {
        // An IOException from createNewFile propagates to the caller before the old manager is
        // touched.
        val file = File(path)
        if (!file.exists()) {
            file.createNewFile()
        }
        Timber.tag(TAG).i("initMediaManager, width: $width, height: $height, path: $path recording: $recording")

        // A failing release of the old manager is only printed, so a new manager is still created.
        if(null!=recorderManager){
            try {
                recorderManager?.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if(recorderManagerId+1 > Int.MAX_VALUE){
            recorderManagerId = 1
        }else{
            recorderManagerId += 1
        }
        recorderManager = CapturingManager(recorderManagerId,recording)
        // Stored before initCapturing so events raised during init already reach this listener.
        mediaRecordCallback = callback
        recorderManager?.let {
            try {
                it.initCapturing(width,height,path, callback = object : CapturingCallback {
                    override fun nextFrame() {
                        // Frame events are delivered to the listener on the main thread, never on
                        // the capturing thread.
                        AndroidSchedulers.mainThread().scheduleDirect {
                            mediaRecordCallback?.nextFrame()
                        }
                    }

                    override fun stateChanged(state: Int) {
                        Timber.tag(TAG).i("stateChanged: $state")
                        AndroidSchedulers.mainThread().scheduleDirect {
                            mediaRecordCallback?.stateChanged(state)
                        }
                    }
                })
            } catch (e: Exception) {
                // An init failure leaves the new manager in place but tells the listener state 1,
                // which MediaRecordCallback names ERROR.
                e.printStackTrace()
                AndroidSchedulers.mainThread().scheduleDirect {
                    Timber.tag(TAG).i("stateChanged: 1")
                    mediaRecordCallback?.stateChanged(1)
                }
            }
        }
    }
    @JvmStatic
    fun pause() {
        recorderManager?.pause()
    }
    @JvmStatic
    fun reStart() {
        recorderManager?.reStart()
    }
    /**
     * Set by startRecord and cleared by stopRecord; no method in this object reads it.
     */
    var runMedia:Boolean = false
    @JvmStatic
    fun recordFrame(textureId:Int){
        Timber.tag(TAG).i("recordFrame, textureId: $textureId")
        try {
            recorderManager?.captureFrame(textureId)
        } catch (e: Exception) {
            e.printStackTrace()
            AndroidSchedulers.mainThread().scheduleDirect {
                Timber.tag(TAG).i("stateChanged: 1")
                mediaRecordCallback?.stateChanged(1)
            }
        }

    }

    @JvmStatic
    fun cancelRecord(path: String) {
        // Works without a manager; only a regular file is deleted, so a directory or missing path
        // is left alone.
        if(File(path).exists() && File(path).isFile){
            File(path).delete()
        }
    }

    @JvmStatic
    fun startRecord() {
        // Set before startCapturing, so it stays true even when starting throws.
        runMedia = true
        Timber.tag(TAG).i("startRecord")
        try {
            recorderManager?.startCapturing()
        } catch (e: Exception) {
            e.printStackTrace()
            AndroidSchedulers.mainThread().scheduleDirect {
                Timber.tag(TAG).i("stateChanged: 1")
                mediaRecordCallback?.stateChanged(1)
            }
        }
    }

    @JvmStatic
    fun stopRecord() {
        runMedia = false
        Timber.tag(TAG).i("stopRecord")
        try {
            recorderManager?.stopCapturing()
        } catch (e: Exception) {
            e.printStackTrace()
            AndroidSchedulers.mainThread().scheduleDirect {
                Timber.tag(TAG).i("stateChanged: 1")
                mediaRecordCallback?.stateChanged(1)
            }
        }
    }
    @JvmStatic
    fun release(){
        Timber.tag(TAG).i("release")
        try {
            // Only the most recently created manager is released
            if (null != recorderManager?.id && recorderManager?.id == recorderManagerId) {
                recorderManager?.release()
                // Clearing both makes every delegating call a no-op until the next init.
                recorderManager = null
                mediaRecordCallback = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
