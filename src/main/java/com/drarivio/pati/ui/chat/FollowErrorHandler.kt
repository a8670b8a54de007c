package com.drarivio.pati.ui.chat

import app.common.core.toast.ToastUtils
import q.a.b_2

/**
 * Shared follow-failure handler: shows a generic toast and logs the exception.
 */
object FollowErrorHandler : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        ToastUtils.show("操作失败")
        b_2.q("devtag").a("operateFollow error: $it")
    }
}
