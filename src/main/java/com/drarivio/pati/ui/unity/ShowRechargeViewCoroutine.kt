/*
 * Opens the recharge popup for the current chat room only when no order is pending; otherwise it
 * only logs.
 */
package com.drarivio.pati.ui.unity

import com.drarivio.pati.ui.unity.pay.PayCallBack
import base.app.core.feature.room.recharge.PopupController
import logging.core.Logger

suspend fun UnityPlayerActivity.showRechargeView(type: Int, callBack: PayCallBack) {
    if (PopupController.getInstance().pendingOrder == null) {
        Logger.debug("showRechargeView")
        // Both room ids default to 0 when chatRoomInfo or either id is null, and they are set
        // before show is called.
        PopupController.getInstance().setRoomInfo(chatRoomInfo?.roomId ?: 0L, chatRoomInfo?.realRoomId ?: 0L , type)
        PopupController.getInstance().show(supportFragmentManager = this@showRechargeView.supportFragmentManager, callBack, type)
    } else {
        Logger.debug("showRechargeView：what are you 弄啥嘞")
    }
}
