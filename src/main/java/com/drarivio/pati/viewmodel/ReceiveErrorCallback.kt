/*
 * An error callback for claiming a system notice. An ApiException with code 40001 gets the same
 * handling as ReceiveSuccessCallback: the notice's extra is added to the stored id list, but null
 * is posted to any. Every other error goes to the model's exception LiveData.
 */
package com.drarivio.pati.viewmodel

import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.net.error.ApiException

class ReceiveErrorCallback(private val model: SystemNoticeViewModel, private val extra: String?) :
    (Exception) -> Unit {
    override fun invoke(it: Exception) {
        if (it is ApiException && it.code == 40001) {
            val list = AppPreferences.readNoticeIds()
            // Throws NullPointerException if extra is null, so nothing is saved or posted in that
            // case.
            list.add(extra!!)
            AppPreferences.saveNoticeIds(list)
            model.any.postValue(null)
        } else {
            model.exception.postValue(it)
        }
    }
}
