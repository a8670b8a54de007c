// A plain stand-in for the Xiaomi push SDK, which can't be had here: no push service is reached.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The base of the app's Xiaomi push receiver. Nothing sends it push broadcasts here. */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    /**
     * This receiver drops every broadcast, where the SDK's receiver passes each one on to the
     * callbacks below.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
