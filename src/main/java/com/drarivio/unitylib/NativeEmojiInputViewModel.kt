/*
 * Loads emoji image lists from the emoji API and publishes them through one LiveData: loadHot
 * serves a cached hot list for up to two minutes and otherwise refetches, while search fetches
 * results for a keyword. Hot and search results share searchResultListLiveData, so observers see
 * whichever response was posted last. Each request is signed with a hash of openId, secret and
 * timestamp joined by '#', runs on the io scheduler, is handled on the main thread and is handed
 * to addDisposable.
 */
package com.drarivio.unitylib

import androidx.lifecycle.MutableLiveData
import app.common.core.net.api.ApiClient
import app.common.core.storage.hash.HashUtil
import com.drarivio.pati.viewmodel.BaseViewModel
import com.drarivio.pati.model.SMOriginAndThumbImage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NativeEmojiInputViewModel : BaseViewModel(){
    /**
     * Set at construction and reset after each successful hot load; cache age is measured from it.
     */
    private var firstLoadTime:Long = System.currentTimeMillis()
    /**
     * This same list instance is posted, so a later clear and addAll change what observers already
     * hold.
     */
    private val hotResultList: ArrayList<SMOriginAndThumbImage> = ArrayList<SMOriginAndThumbImage>()

    private val searchResultList: ArrayList<SMOriginAndThumbImage> = ArrayList<SMOriginAndThumbImage>()
    val searchResultListLiveData: MutableLiveData<List<SMOriginAndThumbImage>> = MutableLiveData()

    /**
     * The returned LiveData may be filled immediately from cache or later when the request
     * completes.
     */
    fun getEmoji():MutableLiveData<List<SMOriginAndThumbImage>> {
        loadHot()
        return searchResultListLiveData
    }
    fun loadHot(){
        // Example: loaded at t and called at t+90000 ms gives 90000 ≤ 120000, so the cache is
        // posted; an empty list always refetches, even after a response with empty data.
        if(hotResultList.isNotEmpty() && System.currentTimeMillis()-firstLoadTime <= hotSearchCacheDuration) {
            searchResultListLiveData.postValue(hotResultList)
        } else {

            val timeStamp: Long = System.currentTimeMillis()
            val signature: String =
                HashUtil.hash("$openId#$secret#$timeStamp")
            addDisposable(
                ApiClient.apiServiceEmoji
                    .hot(
                        openId,
                        timeStamp,
                        signature
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            run {
                                val smOriginAndThumbImages: List<SMOriginAndThumbImage>? =
                                    response?.data
                                // Null data leaves the list and firstLoadTime unchanged, so the
                                // next call refetches.
                                smOriginAndThumbImages?.let {
                                    firstLoadTime = System.currentTimeMillis()
                                    hotResultList.clear()
                                    hotResultList.addAll(it)
                                    searchResultListLiveData.postValue(hotResultList)
                                }
                            }
                        },
                        { throwable: Throwable? -> }
                    )
            )
        }
    }
    fun search(keyword: String){
        // Cleared when the request starts, not when it answers, so the list is empty until results
        // are appended.
        searchResultList.clear()
            val timeStamp: Long = System.currentTimeMillis()
            addDisposable(
                ApiClient.apiServiceEmoji
                    .search(
                        openId,
                        timeStamp,
                        HashUtil.hash("$openId#$secret#$timeStamp"),
                        keyword
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            run {
                                val smOriginAndThumbImages: List<SMOriginAndThumbImage>? =
                                    response?.data
                                smOriginAndThumbImages?.let {
                                    searchResultList.addAll(it)
                                    // Posts the list instance itself, like loadHot, so observers
                                    // hold the object the next search clears.
                                    searchResultListLiveData.postValue(searchResultList)
                                }
                            }
                        },
                        { throwable: Throwable? -> }
                    )
            )
    }
    companion object{
        val openId = 0
        val secret = "YOUR_EMOJI_SERVICE_SECRET"
        /**
         * 1000*60*2 = 120000 ms, two minutes.
         */
        val hotSearchCacheDuration:Long =  1000*60*2
    }
}
