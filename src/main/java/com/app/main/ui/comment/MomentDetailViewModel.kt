/*
 * Holds a moment detail's state across the page: the moment, an in-memory list of comments grown
 * page by page, and the send result, each exposed as LiveData for the page's observers. Every
 * successful request runs its callback on the main thread and ends in publish(), which rebuilds
 * commentsLiveData from the moment and the comments. loadState gates paging so that a page is not
 * asked for twice and paging stops after an empty page. initMoment or loadMoment must come first,
 * since every other call returns without a moment.
 */
package com.app.main.ui.comment

import androidx.lifecycle.MutableLiveData
import app.common.core.net.api.ApiClient
import com.drarivio.pati.data.repository.MomentRepository
import com.drarivio.pati.model.Moment
import com.drarivio.pati.model.MomentComment
import com.drarivio.pati.util.ToastUtils
import com.drarivio.pati.viewmodel.BaseViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * A moment and its comments (newest first, paged by the last comment's id) for the moment detail;
 * liking it, following its poster, commenting. [commentsLiveData] holds the moment first, then its
 * comments. [loadState]: 0 nothing loaded, 1 loading, 2 comments loaded, 3 no more comments.
 */
class MomentDetailViewModel : BaseViewModel() {

    private val repository = MomentRepository.instance()

    val momentLiveData = MutableLiveData<Moment?>()
    val commentsLiveData = MutableLiveData<List<Any>>()

    /** true once a comment was sent, false when the backend refused it, null before. */
    val sendResultLiveData = MutableLiveData<Boolean?>()

    var loadState = 0
        private set
    private val comments = mutableListOf<MomentComment>()

    private fun <T : Any> Single<T>.onMain(onSuccess: (T) -> Unit) = addDisposable(
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(onSuccess) { e -> Timber.w(e); ToastUtils.show(e.message ?: e.toString()); publish() })

    private fun publish() {
        val moment = momentLiveData.value ?: return
        // Example: a moment with comments c1 and c2 publishes [moment, c1, c2]. Without a moment,
        // nothing is published.
        commentsLiveData.value = listOf<Any>(moment) + comments
    }

    fun initMoment(moment: Moment) {
        momentLiveData.value = moment
    }

    /** Loads moment [momentId], then its first comments. */
    fun loadMoment(momentId: Long) = repository.moment(momentId).onMain {
        momentLiveData.value = it
        loadComments(null)
    }

    /** Loads the comments before comment [lastId], or (null) the newest. */
    fun loadComments(lastId: Long?) {
        val moment = momentLiveData.value ?: return
        // Blocks a second request while one is loading, and any further paging after the end. A
        // first page (null) still goes through after the end.
        if (loadState == 1 || (lastId != null && loadState == 3)) return
        loadState = 1
        repository.comments(moment.id, lastId).onMain { page ->
            if (lastId == null) comments.clear()
            comments += page
            // A first page replaces the comments. An empty later page marks the end (3), while an
            // empty first page still counts as loaded (2).
            loadState = if (lastId != null && page.isEmpty()) 3 else 2
            publish()
        }
    }

    /**
     * Reloads the moment and its comments from the newest; [newestId] is the newest comment shown
     * (null before any), which the reloaded list begins at or before.
     */
    fun refresh(newestId: Long?) {
        val moment = momentLiveData.value ?: return
        Timber.d("refresh moment ${moment.id} after comment $newestId")
        // newestId is only logged. loadState is reset so that the reload's first page passes the
        // guard.
        loadState = 0
        loadMoment(moment.id)
    }

    fun like() {
        val moment = momentLiveData.value ?: return
        // The liked flag is toggled, and the moment the server returns replaces the header.
        repository.like(moment.id, !moment.liked).onMain {
            momentLiveData.value = it
            publish()
        }
    }

    /** Follows the moment's poster. */
    fun follow() {
        val uid = momentLiveData.value?.user?.uid ?: return
        ApiClient.patiApi.follow(uid).map { it.code }.onMain { Timber.d("followed $uid: $it") }
    }

    /** Sends comment [text] on the moment, answering [replyTo] when given. */
    fun send(text: String, replyTo: MomentComment?) {
        val moment = momentLiveData.value ?: return
        addDisposable(repository.comment(moment.id, text, replyTo?.id)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ sendResultLiveData.value = true }, { e ->
                ToastUtils.show(e.message ?: e.toString())
                sendResultLiveData.value = false
            }))
    }

    fun resetSendState() {
        sendResultLiveData.value = null
    }

    /** Forgets the moment as its page closes (the model outlives the page in its activity). */
    fun clear() {
        momentLiveData.value = null
        comments.clear()
        commentsLiveData.value = emptyList()
        loadState = 0
        sendResultLiveData.value = null
    }
}
