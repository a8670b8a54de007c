// A plain stand-in for the Aliyun Agoo push channel, which can't be had here: it only logs.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;

/** The base of the app's Meizu push receiver. Nothing sends it push broadcasts here. */
public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onNotificationClicked(Context context, MzPushMessage message) {
        Log.d("agoo", "meizu notification clicked " + message);
    }
}
