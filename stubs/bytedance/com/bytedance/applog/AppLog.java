// A plain stand-in for the bytedance AppLog analytics SDK, which can't be had here: it only logs.
package com.bytedance.applog;

import android.util.Log;

import org.json.JSONObject;

public final class AppLog {
    private static final String TAG = "AppLog";
    private static volatile String userUniqueId;

    private AppLog() {
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.d(TAG, "event " + event + " " + params + " user " + userUniqueId);
    }

    public static void setUserUniqueID(String id) {
        // Only echoed in event logs here, not reported as AppLog does.
        userUniqueId = id;
    }
}
