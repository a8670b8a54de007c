// A plain stand-in for the Aliyun speech (NLS) SDK, which can't be had here: recognition is not available, which it reports through onTaskFailed.
package com.alibaba.idst.util;

/** One recognition session. start() reports failure; stop() closes the channel. */
public class SpeechTranscriber {
    public static final int ERROR_NOT_AVAILABLE = 40000000;

    private final SpeechTranscriberCallback callback;
    private boolean started;

    SpeechTranscriber(SpeechTranscriberCallback callback) {
        this.callback = callback;
    }

    /**
     * This stub drops the token, the app key and the enable flags. The SDK applies them to the
     * recognition session.
     */
    public void setToken(String token) {
    }

    public void setAppkey(String appKey) {
    }

    public void enableIntermediateResult(boolean enable) {
    }

    public void enableInverseTextNormalization(boolean enable) {
    }

    public void enablePunctuationPrediction(boolean enable) {
    }

    public int start() {
        started = true;
        callback.onTaskFailed("speech recognition is not available here", ERROR_NOT_AVAILABLE);
        return -1;
    }

    public int stop() {
        if (started) {
            started = false;
            callback.onChannelClosed("closed", 0);
        }
        return 0;
    }
}
