/*
 * Starts account unregistration inside request. The repository reports back through
 * UnregisterSuccessCallback, which posts the result to any, or through UnregisterErrorCallback,
 * which posts the failure to exception.
 */
package com.drarivio.pati.viewmodel

import androidx.lifecycle.MutableLiveData

import app.common.base.data.repository.AccountRepository2

class SettingsViewModel(private val repository: AccountRepository2) : BaseViewModel() {
    var any: MutableLiveData<Any?> = MutableLiveData()
    var exception: MutableLiveData<Exception> = MutableLiveData()

    fun unregister() {
        request {
            repository.unregister(UnregisterSuccessCallback(this), UnregisterErrorCallback(this))
        }
    }
}
