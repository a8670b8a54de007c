/*
 * Error callback that shows an ApiException's message as a toast, or a fixed fallback text when
 * the message is null; it ignores every other exception.
 */
package com.drarivio.pati.ui.home.wish

import com.drarivio.pati.net.error.ApiException
import com.drarivio.pati.util.ToastUtils

object WishAwardErrorHandler : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        if (exception is ApiException) {
            ToastUtils.show(exception.message ?: "网络异常，稍后再试")
        }
    }
}
