// A plain stand-in for the Umeng analytics SDK, which can't be had here: it only logs.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.provider.Settings;

public final class DeviceConfig {
    private DeviceConfig() {
    }

    /** The device's Android id, as the general device id. */
    public static String getDeviceIdForGeneral(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Apps can't read the MAC address; Android hands them this fixed value. */
    public static String getMac(Context context) {
        return "02:00:00:00:00:00";
    }
}
