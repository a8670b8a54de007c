/*
 * Holds the editor's media state. Each setMedia call first cancels the running upload and
 * publishes the new state at once. Any local paths are then uploaded in viewModelScope, and the
 * state is published again with their links. Pictures and a video exclude each other, and a
 * non-null covers list marks the video case.
 */
package com.drarivio.pati.ui.moment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drarivio.pati.ui.album.MimeType
import com.drarivio.pati.utils.OssManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The media of the moment being written. Local files (a video and its frame that Unity recorded)
 * are uploaded first; what the album picker hands back is uploaded already. [stateLiveData] tells
 * the media, the video covers and whether an upload runs; [errorLiveData] a failed upload.
 */
class MomentSendViewModel : ViewModel() {

    data class State(val media: List<String>, val covers: List<String>?, val uploading: Boolean)

    val stateLiveData = MutableLiveData(State(emptyList(), null, false))
    val errorLiveData = MutableLiveData<Throwable>()

    private var upload: Job? = null

    /** The media, with the covers of a video; local files are replaced by their uploaded links. */
    fun setMedia(media: List<String>, covers: List<String>? = null) {
        cancel()
        // A path is local when it starts with "/". Media and covers are checked together, so one
        // upload call carries both.
        val local = (media + covers.orEmpty()).filter { it.startsWith("/") }
        if (local.isEmpty()) {
            stateLiveData.value = State(media, covers, false)
            return
        }
        stateLiveData.value = State(media, covers, true)
        upload = viewModelScope.launch {
            try {
                val links = OssManager.instance.upload(local) ?: emptyMap()
                // Each local path is swapped for its link. A path missing from the answer, or a
                // null answer, leaves the path as it was.
                stateLiveData.value = State(media.map { links[it] ?: it }, covers?.map { links[it] ?: it }, false)
            } catch (e: Exception) {
                // Cancellation is rethrown so that a newer setMedia's cancel ends this coroutine
                // without wiping the state it just set.
                if (e is CancellationException) throw e
                stateLiveData.value = State(emptyList(), null, false)
                errorLiveData.value = e
            }
        }
    }

    /** What the album picker handed back: pictures, or a video whose cover is the storage's snapshot of it. */
    fun setMedia(paths: List<String>, type: Set<MimeType>) {
        if (type == MimeType.video()) {
            // A video keeps only the first path, and its cover is that path with VIDEO_SNAPSHOT
            // appended.
            setMedia(paths.take(1), paths.take(1).map { "$it$VIDEO_SNAPSHOT" })
        } else {
            val current = stateLiveData.value!!
            // New pictures replace a video but add to the pictures already there. Past
            // MAX_PICTURES the newest are dropped, so seven plus four keeps nine.
            val pictures = if (current.covers == null) current.media else emptyList()
            setMedia((pictures + paths).take(MAX_PICTURES))
        }
    }

    fun removeMedia(position: Int) {
        val current = stateLiveData.value!!
        if (position !in current.media.indices) return
        // Removing any position from a video clears both the video and its cover.
        if (current.covers != null) setMedia(emptyList())
        else setMedia(current.media.filterIndexed { i, _ -> i != position })
    }

    /** Stops an upload that runs. */
    fun cancel() {
        upload?.cancel()
        upload = null
    }

    companion object {
        const val MAX_PICTURES = 9
        const val VIDEO_SNAPSHOT = "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast,ar_auto"
    }
}
