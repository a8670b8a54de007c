/*
 * Handles clicks on Meizu push notifications by running the base receiver's handling first and
 * then logging the message at debug level.
 */
package com.drarivio.pati

import android.content.Context
import com.meizu.cloud.pushsdk.handler.MzPushMessage
import org.android.agoo.mezu.MeizuPushReceiver
import logging.core.Logger

class MyMeizuPushReceiver : MeizuPushReceiver() {



    override fun onNotificationClicked(context: Context?, pushMsg: MzPushMessage?) {
        super.onNotificationClicked(context, pushMsg)

        Logger.tag("marlo").debug("MyMeizuPushReceiver.onNotificationClicked: p1 = $pushMsg")
    }
}
