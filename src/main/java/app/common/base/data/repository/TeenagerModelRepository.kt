/*
 * Callback wrappers over the youth-mode endpoints, all in one form: deliver runs fetch, so a
 * non-200 code goes to onError and onSuccess gets the data, or null when the answer holds none.
 * None of them requires data, so success means only that the backend answered with code 200.
 */
package app.common.base.data.repository

import app.common.core.net.api.ApiClient

/** Youth mode: the phone verification code, its password, opening and closing the mode. */
class TeenagerModelRepository {

    private val service get() = ApiClient.coroutineService

    suspend fun getVerifyCode(phone: String, onSuccess: (String?) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetch { service.getTeenagerModeVerifyCode(phone) } }

    suspend fun checkVerifyCode(verifyCode: String, onSuccess: (Any?) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetch { service.checkTeenagerModeVerifyCode(verifyCode) } }

    suspend fun updatePassword(password: String, onSuccess: (Any?) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetch { service.updateTeenagerModePassword(password) } }

    suspend fun openTeenagerMode(password: String, onSuccess: (Any?) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetch { service.openTeenagerMode(password) } }

    /**
     * Sends no argument of its own; the request still carries the token header that ApiClient adds
     * for a signed-in user.
     */
    suspend fun closeTeenagerMode(onSuccess: (Any?) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetch { service.closeTeenagerMode() } }

    suspend fun verifyPassword(password: String, onSuccess: (Any?) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetch { service.verifyTeenagerModePassword(password) } }
}
