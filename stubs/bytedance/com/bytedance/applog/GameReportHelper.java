// A plain stand-in for the bytedance AppLog analytics SDK, which can't be had here: it only logs.
package com.bytedance.applog;

import android.util.Log;

public final class GameReportHelper {
    private GameReportHelper() {
    }

    public static void onEventRegister(String method, boolean success) {
        Log.d("AppLog", "register " + method + " " + success);
    }
}
