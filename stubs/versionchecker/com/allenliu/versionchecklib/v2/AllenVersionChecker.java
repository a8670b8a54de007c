// A small replacement for the CheckVersionLib update downloader (com.allenliu), which can't be had here: it downloads the APK over HTTP and reports through the app's listeners.
package com.allenliu.versionchecklib.v2;

import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

import java.util.ArrayList;
import java.util.List;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private final List<DownloadBuilder> missions = new ArrayList<>();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    /** A download of the APK that uiData names, started by DownloadBuilder.executeMission. */
    public DownloadBuilder downloadOnly(UIData uiData) {
        DownloadBuilder builder = new DownloadBuilder(uiData);
        synchronized (missions) {
            missions.add(builder);
        }
        return builder;
    }

    public void cancelAllMission() {
        List<DownloadBuilder> all;
        synchronized (missions) {
            all = new ArrayList<>(missions);
            missions.clear();
        }
        for (DownloadBuilder b : all) {
            b.cancel();
        }
    }

    public void cancelAllMission(Context context) {
        cancelAllMission();
    }
}
