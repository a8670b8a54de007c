// A small stand-in for the RongIM SDK's push part (io.rong.push), which can't be had here: passes
// what a vendor push channel reports on to the app's PushMessageReceiver, as broadcasts within
// the app.
package io.rong.push;

import android.content.Context;
import android.content.Intent;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {}

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        send(context, new Intent(PushMessageReceiver.ACTION_ARRIVED).putExtra("message", message), pushType);
    }

    public void onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {
        send(context, new Intent(PushMessageReceiver.ACTION_CLICKED).putExtra("message", message), pushType);
    }

    /**
     * The token argument is ignored in this stub: only a fixed "request_token" state with result 0
     * is broadcast, whereas the SDK hands the token on to its server so that pushes reach the
     * device.
     */
    public void onReceiveToken(Context context, PushType pushType, String token) {
        send(context, new Intent(PushMessageReceiver.ACTION_PUSH_STATE).putExtra("action", "request_token")
                .putExtra("resultCode", 0L), pushType);
    }

    public void onErrorResponse(Context context, PushType pushType, String action, long resultCode) {
        send(context, new Intent(PushMessageReceiver.ACTION_PUSH_STATE).putExtra("action", action)
                .putExtra("resultCode", resultCode), pushType);
    }

    private static void send(Context context, Intent intent, PushType pushType) {
        if (context == null) return;
        intent.setPackage(context.getPackageName()).putExtra("pushType", pushType == null ? null : pushType.getName());
        context.sendBroadcast(intent);
    }
}
