package com.drarivio.pati.ui.home.wish

import lib.app.common.net.exception.ApiException
import lib.app.common.util.ToastUtils

object WishListErrorHandler : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
        if (exception is ApiException) {
            // Only API errors produce a toast. Other exceptions are dropped silently.
            ToastUtils.showToast(exception.message ?: "网络异常，稍后再试")
        }
    }
}
