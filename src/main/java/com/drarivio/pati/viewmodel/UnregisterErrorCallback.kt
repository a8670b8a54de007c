/*
 * Posts any unregistration failure to the settings model's exception LiveData.
 */
package com.drarivio.pati.viewmodel

class UnregisterErrorCallback(private val model: SettingsViewModel) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        model.exception.postValue(it)
    }
}
