// A plain stand-in for the Aliyun speech (NLS) SDK, which can't be had here: recognition is not available, which it reports through onTaskFailed.
package com.alibaba.idst.util;

public interface SpeechTranscriberCallback {
    void onTranscriptionStarted(String msg, int code);

    void onTranscriptionResultChanged(String msg, int code);

    void onSentenceBegin(String msg, int code);

    void onSentenceEnd(String msg, int code);

    void onTranscriptionCompleted(String msg, int code);

    void onTaskFailed(String msg, int code);

    void onChannelClosed(String msg, int code);

    void onVoiceData(byte[] data, int len);

    void onVoiceVolume(int volume);
}
