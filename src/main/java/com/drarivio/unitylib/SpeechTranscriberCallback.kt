/*
 * Receives recognition results, sentence boundaries and failures that SpeechManager forwards from
 * a running transcriber.
 */
package com.drarivio.unitylib

interface SpeechTranscriberCallback : UnityToNativeCallBack {
    fun onTranscriptionResultChanged(msg: String, code: Int)
    fun onSentenceBegin(msg: String?, code: Int)
    fun onSentenceEnd(msg: String, code: Int)

    fun onTaskFailed(msg: String, code: Int)


}
