/*
 * Pages notices through MomentRepository. refresh sends no cursor and replaces the list, while
 * loadMore sends the last shown notice's id as the cursor and appends. Results arrive on the main
 * thread, so notices, more and the LiveData change only there. loading turns true before each
 * request and false again in doFinally, whether the request succeeds or fails.
 */
package com.drarivio.pati.ui.notice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.drarivio.pati.data.repository.MomentRepository
import com.drarivio.pati.model.NoticeBean
import com.drarivio.pati.viewmodel.BaseViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The feed's notices of the signed-in user (likes and comments on their moments), newest first, by page. */
class NoticeListViewModel : BaseViewModel() {

    val notices = mutableListOf<NoticeBean>()
    private var more = true

    private val listData = MutableLiveData<List<NoticeBean>>()
    val noticeListData: LiveData<List<NoticeBean>> get() = listData

    /** Whether a page is loading. */
    private val loading = MutableLiveData(false)
    val stateData: LiveData<Boolean> get() = loading

    fun refresh() = load(null)

    /** The page after the last notice shown, unless one is loading or the last came. */
    fun loadMore() {
        if (more && loading.value != true && notices.isNotEmpty()) load(notices.last().id)
    }

    private fun load(lastId: Long?) {
        loading.value = true
        addDisposable(MomentRepository.instance().notices(lastId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loading.value = false }
            .subscribe({ page ->
                if (lastId == null) notices.clear()
                notices.addAll(page)
                // An empty page ends paging, and loadMore stays idle until a later result brings a
                // non-empty page.
                more = page.isNotEmpty()
                // Posts a copy, so observers never hold the list that later pages keep mutating.
                listData.value = notices.toList()
            }, { }))
    }
}
