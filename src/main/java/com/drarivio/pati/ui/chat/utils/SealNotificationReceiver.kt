/*
 * Handles taps on push notifications. A tapped notification is acted on only when it comes from
 * the XIAOMI or RONG channel. Its routing fields are packed into a RongIMPushOptionRcBean,
 * serialized with Gson, and passed to SplashActivity as it opens. Arrival callbacks and
 * third-party push-state callbacks are only logged.
 */
package com.drarivio.pati.ui.chat.utils

import android.content.Context
import android.content.Intent

import com.google.gson.Gson
import com.drarivio.pati.model.RongIMPushOptionRcBean
import com.drarivio.pati.ui.SplashActivity

import io.rong.push.PushType
import io.rong.push.RongPushClient
import io.rong.push.notification.PushMessageReceiver
import io.rong.push.notification.PushNotificationMessage

import timber.log.Timber

class SealNotificationReceiver: PushMessageReceiver() {
    override fun onNotificationMessageArrived(
        context: Context?,
        pushType: PushType?,
        message: PushNotificationMessage?
    ): Boolean {
        Timber.tag("marlo").i("SealNotificationReceiver.onNotificationMessageArrived pushType = $pushType, message = $message")
        // Returning false means this receiver does no work of its own when a notification arrives.
        return false
    }

    override fun onNotificationMessageClicked(
        context: Context?,
        pushType: PushType?,
        message: PushNotificationMessage?
    ): Boolean {
        Timber.tag("marlo").i("SealNotificationReceiver.onNotificationMessageClicked pushType = $pushType, message = $message, pushId = ${message?.pushId}")
        // A missing message or context, or any other push channel, falls through with false, so
        // this receiver does not claim the click.
        if (message == null || (pushType != PushType.XIAOMI && pushType != PushType.RONG) || context == null) {
            return false
        }
        // The conversation type is passed as its numeric value in string form, so a type whose
        // value is 3 becomes "3"; the second field is always null.
        val pushOptionRcBean =
            RongIMPushOptionRcBean(
                message.conversationType.value.toString(),
                null,
                message.senderId,
                message.objectName,
                message.pushId,
                message.toId,
                message.targetId
            )
        Timber.tag("marlo").i("SealNotificationReceiver.onNotificationMessageClicked pushType = $pushType, pushOptionRcBean = ${Gson().toJson(pushOptionRcBean)}")
        val intent = Intent(context, SplashActivity::class.java)
        intent.putExtra("pushType", pushType?.getName())
        intent.putExtra("rc", Gson().toJson(pushOptionRcBean))
        // A receiver's context is not an Activity, so Android requires the new-task flag to start
        // an activity from it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
        // Only the RONG channel clears every shown notification after a tap.
        if (pushType == PushType.RONG) {
            RongPushClient.clearAllNotifications(context)
        }
        return true
    }

    override fun onThirdPartyPushState(pushType: PushType?, action: String?, resultCode: Long) {
        super.onThirdPartyPushState(pushType, action, resultCode)
        Timber.tag("marlo").i("SealNotificationReceiver.onThirdPartyPushState pushType = $pushType, action = $action, resultCode = $resultCode")
    }
}
