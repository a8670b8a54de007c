/*
 * Helpers that all repositories compose: fetch or fetchData sends one request and checks its code,
 * and deliver turns the outcome, a value or an exception, into callbacks.
 */
package app.common.base.data.repository

import com.drarivio.pati.model.PatiResponse
import com.drarivio.pati.net.error.ApiException

/**
 * How the repositories read the backend's answers: a PatiResponse whose code is not 200 is thrown
 * as ApiException, otherwise its data is handed on.
 */
internal fun <T> PatiResponse<T>.checked(): PatiResponse<T> {
    // Example: code 500 throws ApiException built from the whole answer, while code 200 returns
    // the same answer unchanged.
    if (code != 200) throw ApiException(this)
    return this
}

/** The data of a checked answer, which may be absent. */
internal suspend fun <T> fetch(request: suspend () -> PatiResponse<T>): T? = request().checked().data

/** The data of a checked answer; an answer without data fails like an error code. */
internal suspend fun <T> fetchData(request: suspend () -> PatiResponse<T>): T {
    val response = request().checked()
    // The code here is always 200, because checked has already passed.
    return response.data ?: throw ApiException(response.code, "empty data")
}

/**
 * Runs [block] and hands its result to [onSuccess], or its failure to [onError]; [onComplete]
 * follows either way. The callbacks run in the caller's context, outside the failure handling.
 */
internal suspend fun <T> deliver(
    onSuccess: (T) -> Unit,
    onError: (Exception) -> Unit,
    onComplete: (() -> Unit)? = null,
    block: suspend () -> T,
) {
    val result = try {
        block()
    } catch (e: Exception) {
        onError(e)
        onComplete?.invoke()
        // Returning here keeps onSuccess from running after a failure, so onComplete runs exactly
        // once on either path.
        return
    }
    onSuccess(result)
    onComplete?.invoke()
}
