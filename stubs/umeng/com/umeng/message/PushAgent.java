// A plain stand-in for the Umeng push SDK, which can't be had here: no push service is reached.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

/** Registration gives this install a device token of its own (no push service is reached), reported through the callback. */
public class PushAgent {
    private static PushAgent instance;

    private String resourcePackageName;
    private UmengNotificationClickHandler notificationClickHandler;
    private final String registrationId = UUID.randomUUID().toString().replace("-", "");

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public String getResourcePackageName() {
        return resourcePackageName;
    }

    public void setResourcePackageName(String name) {
        resourcePackageName = name;
    }

    public void register(IUmengRegisterCallback callback) {
        // The token is made anew each time the process starts, and onFailure is never called; the
        // real agent can report a registration failure.
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(registrationId));
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void onAppStart() {
        Log.d("PushAgent", "app start");
    }
}
