package com.drarivio.pati.ui.unity.pay

import androidx.fragment.app.FragmentActivity
import base.app.core.feature.room.recharge.PopupController

/**
 * The recharge popup opened from Unity outside a room: PopupController's PayDialogFragment for the
 * given source type, shown over the activity.
 */
class RechargeDialog(private val activity: FragmentActivity, private val type: Int) {

    fun show() {
        PopupController.getInstance().prepare(type)
        PopupController.getInstance().show(activity.supportFragmentManager, null, type)
    }
}
