// A plain stand-in for the Umeng push SDK, which can't be had here: no push service is reached.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

/** What a tap on a push notification does; by default it opens the app. */
public class UmengNotificationClickHandler {
    /**
     * Ignores msg and opens the launch screen; Umeng opens the activity the message names.
     */
    public void openActivity(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
