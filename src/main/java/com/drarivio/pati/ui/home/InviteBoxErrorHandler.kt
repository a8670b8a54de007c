/*
 * Error callback that logs a fixed debug message and ignores the exception.
 */
package com.drarivio.pati.ui.home

import logging.core.Logger

internal object InviteBoxErrorHandler : (Exception) -> Unit {

    override fun invoke(it: Exception) {
        Logger.debug("请求邀请者宝箱信息失败")
    }
}
