/*
 * Loads a followers list and a paged list of chat groups from the API on IO threads and publishes
 * both through LiveData. Fans come in batches of 50, keyed by an rid the caller supplies for later
 * batches, and each fans response's more flag is copied into hasMore. Groups are paged by page
 * number and size, and the pages received so far are kept in a lock-guarded list. Every network
 * callback runs on an IO thread, which is why results go out through postValue. Request errors are
 * only logged, except that a failed next-page group request steps the page counter back.
 */
package com.drarivio.pati.ui.home.friend

import androidx.lifecycle.MutableLiveData
import com.drarivio.pati.viewmodel.BaseViewModel
import com.drarivio.pati.model.ChatGroupBean
import com.drarivio.pati.model.PatiResponse
import com.drarivio.pati.model.RelationFansBean
import app.common.core.net.api.ApiClient
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class FansListModel : BaseViewModel() {

    /**
     * Holds the current fans list; loadMoreFans appends the next batch to whatever value this
     * holds when that batch arrives.
     */
    private val fans = MutableLiveData<List<RelationFansBean>>()
    val fansLiveData: MutableLiveData<List<RelationFansBean>>
        get() = fans

    /**
     * Cache of the group pages received since the last refresh; every access is wrapped in
     * synchronized(groups) because callbacks arrive on IO threads.
     */
    private val groups: MutableList<ChatGroupBean> = ArrayList()
    var groupLiveData = MutableLiveData<List<ChatGroupBean>>()

    /**
     * 1-based number of the group page last requested; loadMoreGroups raises it before sending,
     * and onMoreGroupsError lowers it again.
     */
    private var page = 1
    private var pageSize = 20
    var hasMore: Boolean? = true

    /**
     * Resets paging state and hasMore, but leaves the cached groups and the fans value as they
     * are.
     */
    override fun clearData() {
        super.clearData()
        hasMore = true
        page = 1
        pageSize = 20
    }

    /**
     * The result replaces the fans list; the first argument sits where loadMoreFans passes the
     * last item's rid.
     */
    fun loadFans() {
        addDisposable(
            ApiClient.patiApi.getFansList(-1L, 50)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    {
                        onFansLoaded(it)
                    },
                    {
                        onFansError(it)
                    }
                )
        )
    }

    /**
     * The resulting batch is appended to the current list rather than replacing it.
     */
    fun loadMoreFans(lastItemRid: Long) {
        addDisposable(
            ApiClient.patiApi.getFansList(lastItemRid, 50)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    {
                        onMoreFansLoaded(it)
                    },
                    {
                        onMoreFansError(it)
                    }
                )
        )
    }

    /**
     * Restarting at page 1 means onGroupsLoaded swaps the whole cache for this page.
     */
    fun refreshGroups() {
        page = 1
        addDisposable(
            ApiClient.patiApi.getGroupList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    {
                        onGroupsLoaded(it.data)
                    },
                    {
                        onGroupsError(it)
                    }
                )
        )
    }

    fun loadMoreGroups() {
            // Only request the next page when the current one was full
            if (synchronized(groups) { groups.size } >= page * pageSize) {
                // Example: with pageSize 20 and page 1, 20 cached groups pass the check and page 2
                // is requested; 15 groups mean nothing is sent.
                addDisposable(
                    ApiClient.patiApi.getGroupList(++page, pageSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe({
                            onMoreGroupsLoaded(it.data)
                        }, {
                            onMoreGroupsError(it)
                        }))
            } else {
                Timber.tag("devlog").i("groupList no more to load")
            }
    }


    private fun onGroupsLoaded(groupList: List<ChatGroupBean>?) {
        if (groupList != null) {
            synchronized(groups) {
                groups.clear()
                groups.addAll(groupList)
            }
            groupLiveData.postValue(groupList)
        } else {
            // With no data in the response, observers get a copy of the unchanged cache again.
            groupLiveData.postValue(synchronized(groups) { ArrayList(groups) })
        }
    }

    private fun onMoreGroupsLoaded(groupList: List<ChatGroupBean>?) {
        if (groupList != null) {
            synchronized(groups) {
                // Appending and posting share one lock, so the copy holds exactly the cache as it
                // stands after this page.
                groups.addAll(groupList)
                // Observers receive a snapshot of the groups list, which later pages keep
                // appending to.
                groupLiveData.postValue(ArrayList(groups))
            }
        } else {
            groupLiveData.postValue(synchronized(groups) { ArrayList(groups) })
        }
    }

    private fun onGroupsError(e: Throwable) {
        Timber.tag("devlog").i("groupList error: $e")
    }

    private fun onMoreGroupsError(e: Throwable) {
        // Undoes the ++page from loadMoreGroups, so the next attempt asks for the same page again.
        page--
        Timber.tag("devlog").i("groupList error: $e")
    }

    private fun onMoreFansError(e: Throwable?) {
        Timber.tag("devlog").i("fansList error: $e")
    }

    private fun onFansError(e: Throwable?) {
        Timber.tag("devlog").i("fansList error: $e")
    }

    private fun onMoreFansLoaded(response: PatiResponse<*>) {
        hasMore = response.more
        val data: List<RelationFansBean>? = response.data as List<RelationFansBean>?
        if (data != null) {
            // If no fans list has been received yet, fans.value is null and this batch is dropped;
            // otherwise a mutable copy gets the batch appended and is posted.
            fans.value?.toMutableList()?.apply {
                addAll(data)
                fans.postValue(this)
            }
        }
    }

    /**
     * Posts the batch as it is, null included, replacing whatever list observers held.
     */
    private fun onFansLoaded(response: PatiResponse<*>) {
        hasMore = response.more
        val data: List<RelationFansBean>? =
            response.data as List<RelationFansBean>?
        fans.postValue(data)
    }
}
