// A plain stand-in for the FFmpeg Android library, which can't be had here: no binary runs, so every call reports failure.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;

public class FFmpeg {
    private static FFmpeg instance;

    private FFmpeg() {
    }

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /** There is no FFmpeg binary for this device: start, failure, finish. */
    public void loadBinary(LoadBinaryResponseHandler handler) {
        handler.onStart();
        handler.onFailure();
        handler.onFinish();
    }

    public void execute(String[] cmd, ExecuteBinaryResponseHandler handler) {
        handler.onStart();
        // Always fails and ignores cmd; the real library runs the FFmpeg binary and reports its
        // output.
        handler.onFailure("ffmpeg is not supported on this device");
        handler.onFinish();
    }
}
