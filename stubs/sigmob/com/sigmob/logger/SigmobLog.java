// A plain stand-in for the Sigmob ad SDK (WindAd), which can't be had here.
package com.sigmob.logger;

import android.util.Log;

public final class SigmobLog {
    private static final String TAG = "sigmob";

    private SigmobLog() {
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }
}
