/*
 * Downloads files with okdownload into a temporary file, relays the task callbacks through a
 * main-looper Handler, and fans them out to per-task listeners and to RxJava or LiveData state
 * streams. observeDownload and download call startDownload, which registers listeners under a
 * url->path key and enqueues a DownloadTask. DownloadTaskListener turns the task callbacks into
 * DownloadMsg messages. processMessage then renames the temp file when the task completes,
 * notifies listeners, and drops the key's bookkeeping on any terminal state. tasksByKey and
 * listenersByKey have no lock, so startDownload and the handler must share the main thread. Only
 * the states map is guarded by lock.
 */
package com.drarivio.pati.download

import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.annotation.UiThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.base.download.DownloadState
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4
import com.liulishuo.okdownload.core.listener.assist.Listener4Assist
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import java.io.File
import kotlin.jvm.internal.Ref

object DownloadManager {

    private const val START_CODE = 0x01
    /**
     * Message.what values posted by DownloadTaskListener and matched in processMessage;
     * processMessage ignores any other what.
     */
    private const val STATE_CHANGE_CODE = 0x02
    private const val PROGRESS_CODE = 0x03
    private const val INFO_CODE = 0x04

    /**
     * Passed to setMinIntervalMillisCallbackProcess, so a task's progress callbacks, and with them
     * its PROGRESS messages, come at least this many milliseconds apart.
     */
    private const val PROGRESS_INTERVAL_MS = 500

    /** 临时文件后缀 */
    private const val TEMP_SUFFIX = ".tmp"

    /**
     * An entry means the task for that key is queued or running, and startDownload returns early
     * instead of enqueueing it again. The entry is removed on COMPLETED, CANCELED or ERROR.
     */
    private val tasksByKey: MutableMap<String, DownloadTask> = LinkedHashMap()
    /**
     * Listeners per task key with no duplicates; startDownload adds to the list and processMessage
     * drops it when the task ends.
     */
    private val listenersByKey: MutableMap<String, MutableList<DownloadListener>> = LinkedHashMap()

    /**
     * Keyed by url alone, not by url and file, so a second observeDownload for the same url
     * returns the existing stream whatever dest it passes.
     */
    private val states: MutableMap<String, Observable<DownloadState>> = LinkedHashMap()
    /**
     * Guards states only; stateChanged takes it again to remove the url.
     */
    private val lock = Any()

    /**
     * Bound to the main looper, so processMessage and every listener callback run on the main
     * thread, whichever thread posted the message.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            processMessage(msg)
        }
    }

    /**
     * Adapts okdownload callbacks into DownloadMsg messages. It carries url, file and tempFile so
     * processMessage can rebuild the task key and rename the file.
     */
    class DownloadTaskListener(
            val url: String, //下载的原文件地址
            val file: File, //下载到本地的目标文件（不存在的文件，下载完成后从 tempFile 重命名）
            val tempFile: File //下载需要的临时文件
    ) : DownloadListener4() {
        override fun taskStart(task: DownloadTask) {
            handler.sendMessage(handler.obtainMessage(STATE_CHANGE_CODE, DownloadMsg(url, file, tempFile, TaskState.DOWNLOADING, 0, 0)))
        }

        override fun connectEnd(task: DownloadTask, blockIndex: Int, responseCode: Int, responseHeaderFields: MutableMap<String, MutableList<String>>) {}

        /**
         * Sends the total length from BreakpointInfo as an INFO message; currentLength is not read
         * for that code.
         */
        override fun infoReady(task: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, model: Listener4Assist.Listener4Model) {
            handler.sendMessage(handler.obtainMessage(INFO_CODE, DownloadMsg(url, file, tempFile, TaskState.DOWNLOADING, info.totalLength, 0)))
        }

        override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {}

        override fun blockEnd(task: DownloadTask, blockIndex: Int, info: BlockInfo) {}

        override fun progressBlock(task: DownloadTask, blockIndex: Int, currentBlockOffset: Long) {}

        /**
         * Sends currentOffset as currentLength. totalLength is 0 here because the listener keeps
         * the value it got from INFO.
         */
        override fun progress(task: DownloadTask, currentOffset: Long) {
            handler.sendMessage(handler.obtainMessage(PROGRESS_CODE, DownloadMsg(url, file, tempFile, TaskState.DOWNLOADING, 0, currentOffset)))
        }

        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, model: Listener4Assist.Listener4Model) {
            // COMPLETED and CANCELED map to their own states; any other end cause becomes ERROR.
            val state = when (cause) {
                EndCause.COMPLETED -> TaskState.COMPLETED
                EndCause.CANCELED -> TaskState.CANCELED
                else -> TaskState.ERROR
            }
            handler.sendMessage(handler.obtainMessage(STATE_CHANGE_CODE, DownloadMsg(url, file, tempFile, state, 0, 0)))
        }
    }

    /**
     * The field read depends on Message.what: state for STATE_CHANGE, totalLength for INFO,
     * currentLength for PROGRESS.
     */
    data class DownloadMsg(
            val url: String, //下载的原文件地址
            val file: File, //下载到本地的目标文件（不存在的文件，下载完成后从 tempFile 重命名）
            val tempFile: File, //下载需要的临时文件
            val state: TaskState, //任务状态
            val totalLength: Long, //文件总长度
            val currentLength: Long //完成的长度
    )

    /**
     * 下载中、已完成、取消、错误
     */
    enum class TaskState {
        /**
         * DOWNLOADING is the only state that is not terminal; the other three end the task's
         * bookkeeping in processMessage.
         */
        DOWNLOADING, COMPLETED, CANCELED, ERROR
    }

    private fun processMessage(msg: Message?) {
        if (msg == null) {
            return
        }
        // The cast holds because only DownloadTaskListener posts to this handler, and it always
        // sends a DownloadMsg.
        val downloadMsg = msg.obj as DownloadMsg
        // Null when no listener was registered or the key was already removed; the ?. calls then
        // make each branch a no-op.
        val listeners = listenersByKey[buildTaskKey(downloadMsg.url, downloadMsg.file)]

        val taskKey = buildTaskKey(downloadMsg.url, downloadMsg.file)
        when (msg.what) {
            STATE_CHANGE_CODE -> {
                if (downloadMsg.state === TaskState.COMPLETED) {
                    // If the rename fails, the temp file is deleted, listeners get ERROR instead
                    // of COMPLETED, and the early return keeps COMPLETED from ever reaching them.
                    if (!downloadMsg.tempFile.renameTo(downloadMsg.file)) {
                        downloadMsg.tempFile.delete()

                        listeners?.forEach {
                            it.stateChanged(TaskState.ERROR)
                        }
                        tasksByKey.remove(taskKey)
                        listenersByKey.remove(taskKey)
                        return
                    }
                }
                listeners?.forEach {
                    it.stateChanged(downloadMsg.state)
                }
                // Dropping both entries lets a later startDownload with the same url and file
                // enqueue a fresh task.
                if (downloadMsg.state === TaskState.COMPLETED || downloadMsg.state === TaskState.CANCELED || downloadMsg.state === TaskState.ERROR) {
                    tasksByKey.remove(taskKey)
                    listenersByKey.remove(taskKey)
                }
            }
            PROGRESS_CODE -> {
                listeners?.forEach {
                    // Plain DownloadListener instances receive only infoReady and stateChanged
                    // calls.
                    if (it is DownloadWithProgressListener) {
                        it.progress(downloadMsg.currentLength)
                    }
                }
            }
            INFO_CODE -> {
                listeners?.forEach {
                    it.infoReady(downloadMsg.totalLength)
                }
            }
        }
    }

    /**
     * For example, url u and file /d/a.apk give the key "u->/d/a.apk".
     */
    private fun buildTaskKey(url: String, file: File): String = "$url->${file.absolutePath}"

    interface DownloadListener {
        fun infoReady(totalLength: Long)

        fun stateChanged(state: TaskState)
    }

    interface DownloadWithProgressListener : DownloadListener {
        fun progress(currentLength: Long)
    }

    /**
     * Emits code 1 before the download starts, 2 for progress and DOWNLOADING, and 3, 4 and 5 for
     * COMPLETED, CANCELED and ERROR. The BehaviorSubject replays the latest state to each new
     * subscriber.
     */
    fun observeDownload(url: String, dest: File): Observable<DownloadState> {
        synchronized(lock) {
            states[url]?.let {
                return it
            }

            val subject = BehaviorSubject.create<DownloadState>()

            // Holds the last total and current lengths so every emission carries both; the total
            // stays 0 until infoReady arrives.
            val totalLengthRef = Ref.LongRef()
            val currentLengthRef = Ref.LongRef()
            val listener = object : DownloadWithProgressListener {
                override fun infoReady(totalLength: Long) { //文件总大小
                    totalLengthRef.element = totalLength
                }

                override fun progress(currentLength: Long) { //文件下载进度
                    currentLengthRef.element = currentLength
                    // For example, infoReady(1000) and then progress(400) emit DownloadState(2,
                    // 400, 1000).
                    subject.onNext(DownloadState(2, currentLengthRef.element, totalLengthRef.element))
                }

                override fun stateChanged(state: TaskState) { //任务状态回调
                    val stateCode = when (state) {
                        TaskState.DOWNLOADING -> 2
                        TaskState.COMPLETED -> 3
                        TaskState.CANCELED -> 4
                        TaskState.ERROR -> 5
                    }
                    subject.onNext(
                            DownloadState(
                                    stateCode,
                                    currentLengthRef.element,
                                    totalLengthRef.element
                            )
                    )

                    // A terminal code frees the url, so the next observeDownload for it starts a
                    // new stream.
                    if (stateCode == 3 || stateCode == 5 || stateCode == 4) {
                        synchronized(lock) {
                            states.remove(url)
                        }
                    }
                }
            }
            subject.onNext(DownloadState(1, 0, 0))
            // Stored before startDownload runs, so when startDownload reports ERROR synchronously
            // (an empty url, say), stateChanged removes this entry. The monitor is reentrant, so
            // taking lock again there does not block.
            states[url] = subject
            startDownload(url, dest, listener)

            return subject
        }
    }

    /**
     * Downloads url into the public Download folder under the url's own file name, as
     * observeDownload does; the states arrive as LiveData. Call on the main thread.
     */
    @UiThread
    fun download(url: String): LiveData<DownloadState> {
        // Uses the last path segment, so a url ending in /files/a.apk?v=2 names the file a.apk.
        // The url's hash code is used only when there is no path segment.
        val name = Uri.parse(url).lastPathSegment ?: url.hashCode().toString()
        val dest = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name)
        val data = MutableLiveData<DownloadState>()
        // postValue hands values to the main thread, and states posted before it runs are
        // coalesced, so observers may see only the latest one.
        observeDownload(url, dest).subscribe { data.postValue(it) }
        return data
    }

    /**
     * 需要在主线程调用
     */
    @UiThread
    fun startDownload(
            url: String,
            file: File,
            listener: DownloadListener? = null
    ): String? { //把该任务放在队列内
        // An empty url reports ERROR right away and returns null without registering the listener.
        if (url.isEmpty()) {
            listener?.stateChanged(TaskState.ERROR)
            return null
        }
        // The listener is added before the in-flight check, so a caller joining a running task
        // just gains a listener.
        val taskKey = buildTaskKey(url, file)
        if (listener != null) {
            val list = listenersByKey[taskKey]
            if (list == null) {
                listenersByKey[taskKey] = mutableListOf(listener)
            } else {
                if (!list.contains(listener)) {
                    list.add(listener)
                }
            }
        }
        // The task already running keeps its own target and settings; this call only returns its
        // key.
        if (tasksByKey.contains(taskKey)) {
            return taskKey
        }

        // A file with no parent, such as File("a.apk"), cannot be downloaded and reports ERROR.
        val parentFile = file.parentFile ?: run {
            listener?.stateChanged(TaskState.ERROR)
            return null
        }
        if (!parentFile.exists()) { //检查目录都没有时需要创建
            if (!parentFile.mkdirs()) {
                listener?.stateChanged(TaskState.ERROR)
                return null
            }
        }
        //拼装临时文件名并创建文件对象
        val tempFile = File(file.toString() + ".absolutePath" + TEMP_SUFFIX)

        //开始下载
        val task = DownloadTask.Builder(url, parentFile)
                .setFilename(tempFile.name)
                .setMinIntervalMillisCallbackProcess(PROGRESS_INTERVAL_MS)
                .setPassIfAlreadyCompleted(false)
                .build()
        // Stored before enqueue, so a repeated call with the same key returns early at the check
        // above.
        tasksByKey[taskKey] = task

        // enqueue returns at once; progress and the end state arrive later through
        // DownloadTaskListener.
        task.enqueue(DownloadTaskListener(url, file, tempFile))

        // The key is what pauseTask and pauseTasks take.
        return taskKey
    }

    /**
     * Cancels every known key and skips unknown ones. Each cancelled task ends as CANCELED, which
     * removes its entries, so continuing needs a new startDownload.
     */
    fun pauseTasks(vararg taskKeys: String) {
        taskKeys.forEach {
            tasksByKey[it]?.cancel()
        }
    }

    /**
     * Single-key form of pauseTasks.
     */
    fun pauseTask(taskKey: String) {
        tasksByKey[taskKey]?.cancel()
    }

    /**
     * 按文件地址移除下载中的监听器（无监听器仍继续下载）
     */
    @UiThread
    private fun removeListener(url: String, file: File, listener: DownloadListener) {
        // The download keeps running even when the list becomes empty; the key stays until the
        // task reaches a terminal state.
        listenersByKey[buildTaskKey(url, file)]?.remove(listener)
    }
}
