// A plain stand-in for the Aliyun speech (NLS) SDK, which can't be had here: recognition is not available, which it reports through onTaskFailed.
package com.alibaba.idst.util;

public class NlsClient {
    public SpeechTranscriber createTranscriberRequest(SpeechTranscriberCallback callback) {
        return new SpeechTranscriber(callback);
    }
}
