// A plain stand-in for the AMap location SDK, which can't be had here: it answers the fix that the host sets as the device's position, else a failure.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Location requests. startLocation answers on the main thread, to the listeners registered by
 * then, with {@link #deviceLocation}, or with a failure while the device has no position.
 */
public class AMapLocationClient {
    /** The device's position with its address, as the host (a test, the start) sets it; null: none. */
    public static volatile AMapLocation deviceLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public void startLocation() {
        started = true;
        handler.post(() -> {
            if (!started) {
                return;
            }
            AMapLocation answer = deviceLocation != null ? deviceLocation : new AMapLocation(
                    AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location is available on this device");
            for (AMapLocationListener l : new ArrayList<>(listeners)) {
                l.onLocationChanged(answer);
            }
            // This stub posts only one answer per startLocation call, even when onceLocation is
            // false. The SDK instead keeps locating at the option's interval until stopLocation is
            // called.
            if (option.isOnceLocation()) {
                started = false;
            }
        });
    }

    public void stopLocation() {
        started = false;
    }
}
