// A plain stand-in for the AMap location SDK, which can't be had here: it answers the fix that the host sets as the device's position, else a failure.
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation;
    private boolean needAddress = true;

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public void setOnceLocation(boolean once) {
        onceLocation = once;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean need) {
        needAddress = need;
    }
}
