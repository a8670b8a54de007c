/*
 * Exposes teenager-mode operations to the UI: requesting and checking a verification code,
 * changing the password, turning the mode on or off, and checking the password. Each method passes
 * its arguments and the caller's success and error callbacks unchanged to the matching repository
 * method, inside the request block inherited from BaseViewModel. The view model keeps no state of
 * its own and its methods return Unit, so results reach the caller through the callbacks.
 */
package com.drarivio.pati.viewmodel

import app.common.base.data.repository.TeenagerModelRepository

/**
 * 未成年保护模式ViewModel
 */
class TeenagerModelViewModel(private val repository: TeenagerModelRepository) :
    BaseViewModel() {
    companion object {
        private const val TAG = "TeenagerModelViewModel"
    }

    /**
     * onSuccess takes a nullable String here, while the other methods' success callbacks take
     * Any?.
     */
    fun getTeenagerModeVerifyCode(
        phone: String,
        onSuccess: (String?) -> Unit,
        onError: (Exception) -> Unit
    ) {
        request {
            repository.getVerifyCode(phone, onSuccess, onError)
        }
    }

    fun checkTeenagerModeVerifyCode(
        verifyCode: String,
        onSuccess: (Any?) -> Unit,
        onError: (Exception) -> Unit
    ) {
        request {
            repository.checkVerifyCode(verifyCode, onSuccess, onError)
        }
    }

    fun updateTeenagerModePassword(
        password: String,
        onSuccess: (Any?) -> Unit,
        onError: (Exception) -> Unit
    ) {
        request {
            repository.updatePassword(password, onSuccess, onError)
        }
    }

    fun openTeenagerMode(
        password: String,
        onSuccess: (Any?) -> Unit,
        onError: (Exception) -> Unit
    ) {
        request {
            repository.openTeenagerMode(password, onSuccess, onError)
        }
    }

    /**
     * Unlike openTeenagerMode, this takes no password and forwards only the two callbacks.
     */
    fun closeTeenagerMode(onSuccess: (Any?) -> Unit, onError: (Exception) -> Unit) {
        request {
            repository.closeTeenagerMode(onSuccess, onError)
        }
    }

    fun verifyTeenagerModePassword(
        password: String,
        onSuccess: (Any?) -> Unit,
        onError: (Exception) -> Unit
    ) {
        request {
            repository.verifyPassword(password, onSuccess, onError)
        }
    }

}
