// A plain stand-in for the Umeng social sign-in and share SDK, which can't be had here: sign-in and share report failure.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMEmoji extends UMediaObject {
    private final File file;

    public UMEmoji(Context context, File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
