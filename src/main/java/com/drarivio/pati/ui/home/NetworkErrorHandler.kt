/*
 * Handles an exception by ignoring its details and showing one fixed toast.
 */
package com.drarivio.pati.ui.home

import com.drarivio.pati.util.ToastUtils

private object NetworkErrorHandler : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        ToastUtils.show("网络异常，请重试")
    }
}
