// A plain stand-in for the Baidu ad conversion SDK, which can't be had here: it only logs.
package com.baidu.mobads.action;

import android.util.Log;

public final class BaiduAction {
    private BaiduAction() {
    }

    public static void setPrivacyStatus(int status) {
        Log.d("BaiduAction", "privacy status " + status);
    }

    public static void logAction(String action) {
        Log.d("BaiduAction", "action " + action);
    }
}
