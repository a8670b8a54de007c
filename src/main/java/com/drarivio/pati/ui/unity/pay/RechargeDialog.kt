/*
 * Opens the recharge popup through the shared PopupController; each show call prepares the
 * controller for type and then shows it.
 */
package com.drarivio.pati.ui.unity.pay

import androidx.fragment.app.FragmentActivity
import base.app.core.feature.room.recharge.PopupController

/**
 * The recharge popup opened from Unity outside a room: PopupController's PayDialogFragment for the
 * given source type, shown over the activity; it reports the payment's result to [callback].
 */
class RechargeDialog(private val activity: FragmentActivity, private val type: Int, private val callback: PayCallBack?) {

    fun show() {
        // prepare runs first, with the same type that show receives.
        PopupController.getInstance().prepare(type)
        PopupController.getInstance().show(activity.supportFragmentManager, callback, type)
    }
}
