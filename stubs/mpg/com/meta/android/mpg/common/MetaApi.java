// A plain stand-in for the mpg (meta platform game) SDK, which can't be had here: its sign-in reports failure and nothing reaches its platform.
package com.meta.android.mpg.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.meta.android.mpg.common.api.LoginCallback;

public final class MetaApi {
    public static final int ERROR_NOT_AVAILABLE = -1;

    private MetaApi() {
    }

    /** Sign-in with the platform, which can't be reached here: it always answers loginFail. */
    public static void login(Activity activity, LoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.loginFail(new EventResult(ERROR_NOT_AVAILABLE, "meta sign-in is not available here")));
    }
}
