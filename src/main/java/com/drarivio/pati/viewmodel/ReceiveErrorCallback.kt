package com.drarivio.pati.viewmodel

import app.core.base.common.storage.AppPreferences
import app.core.base.common.network.ApiException

class ReceiveErrorCallback(private val model: SystemNoticeViewModel, private val extra: String?) :
    (Exception) -> Unit {
    override fun invoke(it: Exception) {
        // ApiException code 40001 counts as success: the id is saved and any gets null.
        if (it is ApiException && it.code == 40001) {
            val list = AppPreferences.readNoticeIds()
            list.add(extra!!)
            AppPreferences.saveNoticeIds(list)
            model.any.postValue(null)
        } else {
            model.exception.postValue(it)
        }
    }
}
