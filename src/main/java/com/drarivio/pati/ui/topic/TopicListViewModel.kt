/*
 * Holds the chosen tab and loads that tab's first page of topics into topicList.
 */
package com.drarivio.pati.ui.topic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.drarivio.pati.data.repository.MomentRepository
import com.drarivio.pati.model.TopicListBean
import com.drarivio.pati.ui.LoadState
import com.drarivio.pati.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The topic lists' page: which tab shows (tabType 1 newest, 2 hottest) and that tab's first topics. */
class TopicListViewModel : BaseViewModel() {

    /**
     * Set by the screen; while it is CANCEL, results that arrive are dropped.
     */
    var loadState = LoadState.NOT_SET
    var tabType = 1

    private val topics = MutableLiveData<List<TopicListBean>>()
    val topicList: LiveData<List<TopicListBean>> get() = topics

    /**
     * Uses tabType as it is at the time of the call, so switching tabs later doesn't redirect a
     * running load. Errors are dropped silently.
     */
    fun loadTopicList() = addDisposable(MomentRepository.instance().topics(tabType, 1)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ if (loadState != LoadState.CANCEL) topics.value = it }, { }))
}
