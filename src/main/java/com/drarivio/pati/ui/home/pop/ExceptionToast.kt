/*
 * Acts as an error callback that toasts an ApiException's message, or a fixed fallback text, and
 * silently ignores other exceptions.
 */
package com.drarivio.pati.ui.home.pop

import com.drarivio.pati.net.error.ApiException
import com.drarivio.pati.util.ToastUtils

object ExceptionToast : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        if (it is ApiException) {
            ToastUtils.show(it.message ?: "网络异常，稍后再试")
        }
    }
}
