// A plain stand-in for the AMap location SDK, which can't be had here: there is no location device, so every request reports a failure.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
