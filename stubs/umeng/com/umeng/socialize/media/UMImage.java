// A plain stand-in for the Umeng social sign-in and share SDK, which can't be had here: sign-in and share report failure.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage extends UMediaObject {
    private final String url;
    private final File file;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.file = null;
        this.resId = 0;
    }

    public UMImage(Context context, File file) {
        this.url = null;
        this.file = file;
        this.resId = 0;
    }

    /** An image from the app's resources (a drawable or mipmap id). */
    public UMImage(Context context, int resId) {
        this.url = null;
        this.file = null;
        this.resId = resId;
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }

    public int getResId() {
        return resId;
    }
}
