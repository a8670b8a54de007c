// A plain stand-in for the FFmpeg Android library, which can't be had here: no binary runs, so every call reports failure.
package com.github.hiteshsondhi88.libffmpeg;

public class ExecuteBinaryResponseHandler {
    public void onStart() {
    }

    public void onSuccess(String message) {
    }

    public void onProgress(String message) {
    }

    public void onFailure(String message) {
    }

    public void onFinish() {
    }
}
