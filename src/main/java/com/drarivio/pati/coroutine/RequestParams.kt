/*
 * Carries each request's error details and also serves as the coroutine's exception handler, so
 * one element both tags a request and catches its failure. Its key is the handler key, so adding
 * it to a context replaces any other exception handler there.
 */
package com.drarivio.pati.coroutine

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The parameters of a request, joined to the coroutine context that runs it: the error code and
 * message to report when it fails, and whether to report at all. As the context's exception
 * handler it catches what the request throws, so a failed request ends its coroutine without
 * ending the app; the code and message are logged with the error.
 */
class RequestParams(
    val errCode: Int,
    val errMsg: String = "",
    val report: Boolean = false
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is the normal way a coroutine stops, not a failure, so it is not logged.
        if (exception is CancellationException) return
        val text = "request failed, errCode = $errCode, errMsg = $errMsg, report = $report"
        // report only picks the log level: true logs at error, and false (the default) logs at
        // warning. Nothing more is done with the failure here.
        if (report) Log.e(TAG, text, exception) else Log.w(TAG, text, exception)
    }

    companion object {
        private const val TAG = "RequestParams"
    }
}
