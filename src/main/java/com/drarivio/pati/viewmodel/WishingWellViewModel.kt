/*
 * Fetches wish award data through WishRepository, running each call inside the inherited request
 * block. Single-award results go only to the caller's callbacks. Award lists are also published
 * through LiveData for observers.
 */
package com.drarivio.pati.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.drarivio.pati.model.WishAwardBean
import com.drarivio.pati.util.ToastUtils
import app.common.base.data.repository.WishRepository
import logging.core.Logger

//幸运许愿池
class WishingWellViewModel(
    private val repository: WishRepository
) : BaseViewModel() {

    companion object {
        private const val TAG = "WishingWellViewModel"
    }
    /**
     * Only the two getWishAwardList variants write this list; wishAwardListInfo exposes it
     * read-only.
     */
    private val mutableWishAwardList = MutableLiveData<List<WishAwardBean>>()
    val wishAwardListInfo: LiveData<List<WishAwardBean>> = mutableWishAwardList
    fun getWishAwardInfo(onSuccess: (WishAwardBean?) -> Unit, onError: (Exception) -> Unit) {
        // Nothing is stored here.
        request { repository.wishAwardInfo({ onSuccess(it) }, { onError(it) }) }
    }

    fun getWishAwardList(onSuccess: (List<WishAwardBean>?) -> Unit, onError: (Exception) -> Unit) {
        request {
            repository.wishAwardList({
                // Set before onSuccess, so the callback already sees the new list in
                // wishAwardListInfo.
                mutableWishAwardList.value = it
                onSuccess(it)
            }, { onError(it) })
        }
    }

    /**
     * This variant reports failure only through a toast and a log line.
     */
    fun getWishAwardList() {
        request {
            repository.wishAwardList({
                mutableWishAwardList.value = it
            }, {
                ToastUtils.show("网络异常，请重试")
                Logger.error("getWishAwardList failure : $it")
            })
        }
    }
}
