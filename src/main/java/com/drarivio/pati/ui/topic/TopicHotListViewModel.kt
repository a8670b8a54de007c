/*
 * Pages one topic list by number through MomentRepository.topics, using the type set beforehand.
 * refresh asks for page 1 and replaces the list, and loadMore asks for page+1 and appends. loading
 * holds the running request until doFinally clears it. A result that arrives while loadState is
 * CANCEL is ignored and leaves page and more unchanged.
 */
package com.drarivio.pati.ui.topic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.drarivio.pati.data.repository.MomentRepository
import com.drarivio.pati.model.TopicListBean
import com.drarivio.pati.ui.LoadState
import com.drarivio.pati.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** One topic list (type 1 newest, 2 hottest), by page; a load that ends after CANCEL is dropped. */
class TopicHotListViewModel : BaseViewModel() {

    private var type = 1
    /**
     * The last page shown. It stays 0 until a first page arrives, which keeps loadMore idle before
     * then.
     */
    private var page = 0
    private var more = true
    private var loading: Disposable? = null

    private val topics = MutableLiveData<List<TopicListBean>>()
    private val loadState = MutableLiveData(LoadState.NOT_SET)

    fun setType(type: Int) {
        this.type = type
    }

    fun setLoadState(state: LoadState) = loadState.setValue(state)

    fun topicListData(): LiveData<List<TopicListBean>> = topics

    fun loadStateData(): LiveData<LoadState> = loadState

    fun refresh() = load(1)

    /** The next page, unless one is loading or the last came. */
    fun loadMore() {
        if (more && loading == null && page > 0) load(page + 1)
    }

    private fun load(page: Int) {
        loading?.dispose()
        loading = MomentRepository.instance().topics(type, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading = null }
            .subscribe({ list ->
                if (loadState.value == LoadState.CANCEL) return@subscribe
                this.page = page
                more = list.isNotEmpty()
                // Page 1 replaces the list; page 3 after two pages of 10 topics gives 30.
                topics.value = if (page == 1) list else (topics.value ?: emptyList()) + list
            }, { topics.value = topics.value ?: emptyList() })
            .also { addDisposable(it) }
    }
}
