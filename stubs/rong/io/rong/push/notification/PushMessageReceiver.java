// A small stand-in for the RongIM SDK's push part (io.rong.push), which can't be had here: the
// app's push receiver gets PushManager's broadcasts (registered in the manifest for the actions
// below) and hands them to these methods.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String ACTION_PUSH_STATE = "io.rong.push.intent.THIRD_PARTY_PUSH_STATE";

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType,
                                                         PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType,
                                                         PushNotificationMessage message);

    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {}

    @Override
    @SuppressWarnings("deprecation")
    public void onReceive(Context context, Intent intent) {
        PushType pushType = PushType.getType(intent.getStringExtra("pushType"));
        PushNotificationMessage message = intent.getParcelableExtra("message");
        String action = intent.getAction();
        if (ACTION_ARRIVED.equals(action)) {
            onNotificationMessageArrived(context, pushType, message);
        } else if (ACTION_CLICKED.equals(action)) {
            onNotificationMessageClicked(context, pushType, message);
        } else if (ACTION_PUSH_STATE.equals(action)) {
            onThirdPartyPushState(pushType, intent.getStringExtra("action"), intent.getLongExtra("resultCode", 0));
        }
    }
}
