// A plain stand-in for the Umeng social sign-in and share SDK, which can't be had here: sign-in and share report failure.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Third-party sign-in. No platform can be reached here, so every sign-in reports an error. */
public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onError(platform, ACTION_GET_PROFILE,
                    new IllegalStateException("sign-in with " + platform + " is not available here"));
        });
    }

    /**
     * Does nothing here; the real SDK passes the result to the platform whose sign-in or share
     * started that activity.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
