// A small replacement for the CheckVersionLib update downloader (com.allenliu), which can't be had here: it downloads the APK over HTTP and reports through the app's listeners.
package com.allenliu.versionchecklib.v2.builder;

/** What the update dialogs show, and where the APK is. */
public class UIData {
    private String title;
    private String content;
    private String downloadUrl;

    public static UIData create() {
        return new UIData();
    }

    public String getTitle() {
        return title;
    }

    public UIData setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }
}
