/*
 * Posts the unregistration result, possibly null, to the settings model's any LiveData.
 */
package com.drarivio.pati.viewmodel

class UnregisterSuccessCallback(private val model: SettingsViewModel) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        model.any.postValue(it)
    }
}
