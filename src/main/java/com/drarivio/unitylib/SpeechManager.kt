/*
 * Runs streaming speech recognition through the SDK's NlsClient and forwards the results to a
 * single SpeechTranscriberCallback. getSpeechTranscriberToken stores a token that start() later
 * hands to each new transcriber, so a token should be fetched before starting. The object is
 * itself the SDK callback: result, sentence and failure events go to the stored callback. A
 * channel close drops the transcriber, so stop() then does nothing.
 */
package com.drarivio.unitylib

import app.common.core.net.api.ApiClient
import com.alibaba.idst.util.NlsClient
import com.drarivio.pati.model.SpeechTranscriberInfo
import com.alibaba.idst.util.SpeechTranscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.jvm.JvmStatic
import timber.log.Timber

/**
 * 语音识别
 */
object SpeechManager : com.alibaba.idst.util.SpeechTranscriberCallback {

    private var speechTranscriber: SpeechTranscriber? = null

    private val client: NlsClient = NlsClient()

    private var mToken: String? = null

    private const val TAG = "SpeechManager"

    private var speechResultCallback: SpeechTranscriberCallback? = null

    @JvmStatic
    fun start(callback: SpeechTranscriberCallback?) {

        try {
            speechResultCallback = callback
            // Each start creates a new request and replaces any earlier callback and transcriber;
            // any exception thrown here is dropped silently.
            speechTranscriber = client.createTranscriberRequest(this)
            // 设置 token 与 appKey，打开识别选项后开始识别
            speechTranscriber?.let {
                // mToken stays null until a token fetch has succeeded.
                it.setToken(mToken)
                it.setAppkey("YOUR_APP_KEY")

                it.enableIntermediateResult(true)
                it.enablePunctuationPrediction(true)
                it.enableInverseTextNormalization(true)
                it.start()
            }
        } catch (e: Exception) {

        }


    }

    @JvmStatic
    fun stop() {
        speechTranscriber?.stop()
    }

    fun getSpeechTranscriberToken() {
        // The token is fetched on the io scheduler and stored on the main thread. A null data
        // field throws inside map and takes the error branch, which only logs.
        ApiClient.patiApi.getSpeechToken().map { it.data!! }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ info: SpeechTranscriberInfo? ->
                mToken = info?.id
            }, { throwable: Throwable ->
                Timber.d("网络异常，请重试")

            })
    }


    override fun onTranscriptionResultChanged(msg: String, code: Int) {
        speechResultCallback?.onTranscriptionResultChanged(msg, code)
    }

    override fun onTranscriptionStarted(msg: String, code: Int) {
        Timber.d("识别开始： $msg: $code")
    }

    override fun onTaskFailed(msg: String, code: Int) {
        Timber.d("识别失败： $msg: $code")

        // These two codes trigger a fresh token fetch for the next start. Every failure reports a
        // fixed message with code 1 to the callback.
        if (code == 403 || code == 40000001) {
            getSpeechTranscriberToken()
        }

        speechResultCallback?.onTaskFailed("语音识别失败", 1)


    }

    override fun onChannelClosed(msg: String, code: Int) {
        Timber.tag(TAG).i("OnChannelClosed $msg: $code");
        speechTranscriber = null
    }

    override fun onVoiceVolume(volume: Int) {

    }

    override fun onSentenceBegin(msg: String?, code: Int) {
        speechResultCallback?.onSentenceBegin(msg, code)
    }

    override fun onSentenceEnd(msg: String, code: Int) {
        Timber.tag(TAG).i("OnSentenceEnd $msg: $code");
        speechResultCallback?.onSentenceEnd(msg, code)
    }

    override fun onVoiceData(bytes: ByteArray?, len: Int) {
    }

    override fun onTranscriptionCompleted(msg: String, code: Int) {
        Timber.tag(TAG).i("OnTranscriptionCompleted $msg: $code");
    }

}
