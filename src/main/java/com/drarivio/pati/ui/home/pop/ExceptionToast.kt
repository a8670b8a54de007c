package com.drarivio.pati.ui.home.pop

import shared.app.core.data.remote.ApiException
import shared.app.core.util.ToastUtils

/**
 * Shared failure handler. Only ApiException gets a toast, with a fixed fallback text when it has
 * no message.
 */
object ExceptionToast : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        if (it is ApiException) {
            ToastUtils.showToast(it.message ?: "网络异常，稍后再试")
        }
    }
}
