/*
 * On a successful claim, reads the id list from AppPreferences, appends the notice's extra, writes
 * the list back and only then posts the result to the model's any LiveData.
 */
package com.drarivio.pati.viewmodel

import com.drarivio.pati.storage.cache.AppPreferences

/**
 * 领取成功
 */
class ReceiveSuccessCallback(private val extra: String?, private val model: SystemNoticeViewModel) :
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val list = AppPreferences.readNoticeIds()
        // A null extra throws NullPointerException here, before the list is saved or the result is
        // posted.
        list.add(extra!!)
        AppPreferences.saveNoticeIds(list)
        model.any.postValue(it)
    }
}
