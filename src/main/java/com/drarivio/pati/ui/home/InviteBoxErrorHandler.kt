package com.drarivio.pati.ui.home

import log.util.Logger

internal object InviteBoxErrorHandler : (Exception) -> Unit {

    /**
     * The exception is ignored; only a fixed message is logged.
     */
    override fun invoke(it: Exception) {
        Logger.log("请求邀请者宝箱信息失败")
    }
}
