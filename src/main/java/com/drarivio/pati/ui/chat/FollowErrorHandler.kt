/*
 * Shows a failure toast and logs the exception whenever a follow operation fails.
 */
package com.drarivio.pati.ui.chat

import com.drarivio.pati.util.ToastUtils
import timber.log.Timber

object FollowErrorHandler : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        ToastUtils.show("操作失败")
        Timber.tag("devtag").i("operateFollow error: $it")
    }
}
