// A small replacement for the CheckVersionLib update downloader (com.allenliu), which can't be had here: it downloads the APK over HTTP and reports through the app's listeners.
package com.allenliu.versionchecklib.callback;

import java.io.File;

public interface APKDownloadListener {
    void onDownloading(int progress);

    void onDownloadSuccess(File file);

    void onDownloadFail();
}
