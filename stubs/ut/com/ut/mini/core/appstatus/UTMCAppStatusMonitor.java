// A plain stand-in for the UT (Alibaba user tracking) SDK, which can't be had here: it only logs.
package com.ut.mini.core.appstatus;

import android.app.Activity;
import android.util.Log;

public class UTMCAppStatusMonitor {
    private static final UTMCAppStatusMonitor INSTANCE = new UTMCAppStatusMonitor();

    public static UTMCAppStatusMonitor getInstance() {
        return INSTANCE;
    }

    public void onActivityStarted(Activity activity) {
        Log.d("UT", "activity started " + activity.getClass().getSimpleName());
    }
}
