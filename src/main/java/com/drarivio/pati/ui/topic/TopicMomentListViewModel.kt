/*
 * Loads a topic's moments by sort order and timeline cursor, with one request running at a time:
 * each load disposes the previous one, so only the latest call can change moments. Timeline 0 asks
 * for the first page and replaces the list, and any other timeline appends. Likes and moment
 * events patch the current list instead of reloading it. Errors go to errorLiveData unless the
 * screen has set CANCEL. Results are delivered on the main thread.
 */
package com.drarivio.pati.ui.topic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.drarivio.pati.data.repository.MomentRepository
import com.drarivio.pati.model.Moment
import com.drarivio.pati.ui.LoadState
import com.drarivio.pati.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * A topic's moments, shared by the screens of one activity (the topic's list, the editor and the
 * show preview that post to it). sortType 1 lists the newest first, 2 the most liked; pages follow
 * the last moment's timeline. A load that ends after the screen set [LoadState.CANCEL] is dropped.
 */
class TopicMomentListViewModel : BaseViewModel() {

    private val repository = MomentRepository.instance()

    var sortType = 1
        private set
    val sortLiveData = MutableLiveData(sortType)

    private val moments = MutableLiveData<List<Moment>>()
    val momentsLiveData: LiveData<List<Moment>> get() = moments

    private val loadState = MutableLiveData(LoadState.NOT_SET)
    val loadStateLiveData: LiveData<LoadState> get() = loadState

    private val error = MutableLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable> get() = error

    /** The position of the moment last opened from the list. */
    var selectedPosition = -1
        private set

    private var topicId = 0L
    private var loading: Disposable? = null
    /**
     * The timeline of the last load started. clearMoments resets it to -1, so any timeline, even
     * 0, loads again.
     */
    private var loadingTimeline = -1L

    fun setLoadState(state: LoadState) = loadState.setValue(state)

    /** Loads topic [topicId]'s first page, unless its moments are shown already. */
    fun loadFirstPage(topicId: Long) {
        // Returning to the same topic while it has moments on show keeps them; a different topic
        // or an empty list reloads.
        if (topicId == this.topicId && !moments.value.isNullOrEmpty()) return
        refresh(topicId)
    }

    fun refresh(topicId: Long) {
        this.topicId = topicId
        load(0L)
    }

    /** Loads the page after the moment of [timeline], once. */
    fun loadMore(timeline: Long) {
        // Repeated calls with the same timeline, as scrolling produces, start only one request. A
        // failed page therefore isn't retried until another timeline or a refresh comes.
        if (timeline != loadingTimeline) load(timeline)
    }

    /** Lists the topic by [sortType] (1 newest, 2 most liked) from its first page. */
    fun sort(sortType: Int, topicId: Long) {
        this.sortType = sortType
        sortLiveData.value = sortType
        refresh(topicId)
    }

    private fun load(timeline: Long) {
        loading?.dispose()
        loadingTimeline = timeline
        loading = repository.topicMoments(topicId, sortType, timeline)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ page ->
                if (loadState.value == LoadState.CANCEL) return@subscribe
                // For example, 20 moments shown plus a page of 10 gives 30, while timeline 0 gives
                // just the page.
                moments.value = if (timeline == 0L) page else (moments.value ?: emptyList()) + page
            }, { if (loadState.value != LoadState.CANCEL) error.value = it })
            .also { addDisposable(it) }
    }

    /** Likes or unlikes [moment]; the list shows the moment as the backend answers it. */
    fun like(moment: Moment, like: Boolean) = addDisposable(repository.like(moment.id, like)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ liked -> moments.value = moments.value?.map { if (it.id == liked.id) liked else it } }, { error.value = it }))

    fun selectItem(position: Int) {
        selectedPosition = position
    }

    fun clearMoments() {
        // Cancels a running load, so a late answer can't fill the emptied list again.
        loading?.dispose()
        loadingTimeline = -1L
        moments.value = emptyList()
    }

    /** Before a post: the list turns to the newest first, where the posted moment comes. */
    fun prepareSend() {
        // Only sets the order; nothing reloads here.
        sortType = 1
        sortLiveData.value = sortType
    }

    /**
     * Follows the moments that change elsewhere (liked, commented, posted): a shown one is
     * replaced, a new one of this topic goes first. The caller disposes of it.
     */
    fun observeMomentEvents(): Disposable = repository.momentEvents
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { moment ->
            val list = moments.value ?: emptyList()
            // A moment already shown is replaced in place. A new moment goes on top only if it
            // belongs to this topic and the order is newest first. Otherwise the same list is
            // posted again.
            moments.value = when {
                list.any { it.id == moment.id } -> list.map { if (it.id == moment.id) moment else it }
                moment.topic?.id == topicId && sortType == 1 -> listOf(moment) + list
                else -> list
            }
        }
}
