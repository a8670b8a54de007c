// A plain stand-in for the AMap location SDK, which can't be had here: it answers the fix that the host sets as the device's position, else a failure.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
