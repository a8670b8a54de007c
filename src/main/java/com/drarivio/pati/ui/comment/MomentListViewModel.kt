/*
 * Holds the moment list and its loading flag as LiveData, and fetches pages from MomentRepository
 * on an I/O thread with results delivered on the main thread. refresh loads from timeline 0, and
 * loadMore continues from the last moment's timeline. Both go through load, which disposes any
 * running request so that only the latest one updates the list. loadMoment pins one moment at the
 * head, and updateLike swaps in the moment the backend returns.
 */
package com.drarivio.pati.ui.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.drarivio.pati.data.repository.MomentRepository
import com.drarivio.pati.model.Moment
import com.drarivio.pati.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * MainMomentList's moments: those of user [uid] (0: everyone's), newest first, paged by the last
 * one's timeline. [loadState] is true while a page loads.
 */
class MomentListViewModel : BaseViewModel() {

    private val repository = MomentRepository.instance()

    private val moments = MutableLiveData<List<Moment>>()
    val momentList: LiveData<List<Moment>> get() = moments

    private val loading = MutableLiveData(false)
    val loadState: LiveData<Boolean> get() = loading

    /** Whose moments: a new user's list starts empty. */
    var uid = 0L
        set(value) {
            if (field != value) {
                field = value
                request?.dispose()
                // Disposing the running request keeps the old user's page from landing in the new
                // list.
                moments.value = emptyList()
            }
        }

    private var request: Disposable? = null
    private var first: Moment? = null
    /**
     * Set when a page comes back empty; refresh clears it, and loadMore stops while it is set.
     */
    private var end = false

    private fun load(timeline: Long) {
        request?.dispose()
        loading.value = true
        request = repository.moments(uid, timeline)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ page ->
                val shown = if (timeline == 0L) listOfNotNull(first) else moments.value ?: emptyList()
                // Moments already shown are dropped by id, so neither the pinned moment nor a page
                // overlap is listed twice; for example, shown [7] and page [7, 5] give [7, 5].
                moments.value = shown + page.filter { moment -> shown.none { it.id == moment.id } }
                end = page.isEmpty()
                loading.value = false
            }, {
                Timber.w(it)
                loading.value = false
            }).also { addDisposable(it) }
    }

    fun refresh() {
        end = false
        load(0L)
    }

    /** Loads the page after the last moment shown, unless a load runs or the list has ended. */
    fun loadMore() {
        // With nothing shown there is no timeline to page from, so nothing loads.
        val last = moments.value?.lastOrNull() ?: return
        if (loading.value != true && !end) load(last.timeline)
    }

    /** Shows [moment] first (the one the list was opened for). */
    fun loadMoment(moment: Moment) {
        first = moment
        // Moves the moment to the head and removes its older copy, keeping the rest in order.
        moments.value = listOf(moment) + (moments.value ?: emptyList()).filter { it.id != moment.id }
    }

    /** Likes or unlikes [moment]; the list shows it as the backend answers. */
    fun updateLike(moment: Moment, like: Boolean) = addDisposable(repository.like(moment.id, like)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe({ liked -> moments.value = moments.value?.map { if (it.id == liked.id) liked else it } }, { Timber.w(it) }))
}
