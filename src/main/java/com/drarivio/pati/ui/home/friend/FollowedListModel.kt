/*
 * Keeps a lock-guarded cache of followed users, loads it in batches of 50 from the API on IO
 * threads, and publishes copies of the cache through followedLiveData. loadFollowed replaces the
 * cache with the first batch. loadMoreFollowed uses the rid of the last cached item to fetch and
 * append the next batch. Each successful response's more flag is copied into hasMore, and request
 * errors are only logged.
 */
package com.drarivio.pati.ui.home.friend

import androidx.lifecycle.MutableLiveData
import com.drarivio.pati.viewmodel.BaseViewModel
import com.drarivio.pati.model.PatiResponse
import com.drarivio.pati.model.RelationFollowedBean
import app.common.core.net.api.ApiClient
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class FollowedListModel : BaseViewModel() {

    /**
     * Every read and write happens inside synchronized(followed), as the callbacks that fill it
     * run on IO threads.
     */
    private val followed = ArrayList<RelationFollowedBean>()
    val followedLiveData = MutableLiveData<List<RelationFollowedBean>>()
    /**
     * Mirrors the more flag of the latest successful response; clearData sets it back to true.
     */
    var hasMore: Boolean? = true

    /**
     * Also empties the cache, so the next loadMoreFollowed starts from Long.MAX_VALUE.
     */
    override fun clearData() {
        super.clearData()
        synchronized(followed) { followed.clear() }
        hasMore = true
    }

    /**
     * Its result replaces the whole cache in onFollowedLoaded.
     */
    fun loadFollowed() {
        addDisposable(
            ApiClient.patiApi.getFollowedList(-1L, 50)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        onFollowedLoaded(response)
                    },
                    {
                        onFollowedError(it)
                    }
                )
        )
    }

    fun loadMoreFollowed() {
        // Continue after the last loaded item, or from the top when nothing is loaded yet
        val rId = synchronized(followed) {
            if (followed.size > 0) {
                followed[followed.size - 1].rid
            } else {
                Long.MAX_VALUE
            }
        }

        addDisposable(
            ApiClient.patiApi.getFollowedList(rId, 50)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        onMoreFollowedLoaded(response)
                    },
                    {
                        onMoreFollowedError(it)
                    }
                )
        )
    }

    private fun onFollowedError(e: Throwable) {
        Timber.tag("devlog").i("followedList error: $e")
    }

    private fun onFollowedLoaded(response: PatiResponse<*>) {
        hasMore = response.more
        val data = response.data as List<RelationFollowedBean>?
        if (data != null) {
            synchronized(followed) {
                followed.clear()
                followed.addAll(data)
                // A snapshot of the followed list is posted each time, and later pages append to the cache.
                followedLiveData.postValue(ArrayList(followed))
            }
        } else {
            // A null batch posts null and leaves the cached list untouched.
            followedLiveData.postValue(data)
        }
    }

    private fun onMoreFollowedError(e: Throwable) {
        Timber.tag("devlog").i("followedList error: $e")
    }

    /**
     * hasMore is updated even when the batch is null, although nothing is posted in that case.
     */
    private fun onMoreFollowedLoaded(response: PatiResponse<*>) {
        hasMore = response.more
        val data: List<RelationFollowedBean>? =
            response.data as List<RelationFollowedBean>?
        if (data != null) {
            synchronized(followed) {
                // Example: 50 cached items plus a batch of 30 post an 80-item copy.
                followed.addAll(data)
                followedLiveData.postValue(ArrayList(followed))
            }
        }
    }
}
