/*
 * Sends the account deletion request; a non-200 code goes to onError, otherwise onSuccess gets the
 * data or null.
 */
package app.common.base.data.repository

import app.common.core.net.api.ApiClient

/** The settings screen's account call: deleting the account. */
class AccountRepository2 {

    suspend fun unregister(onSuccess: (Any?) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetch { ApiClient.coroutineService.unregister() } }
}
