/*
 * Claims a notice by its key; non-200 codes reach onError, and onSuccess gets the data or null.
 */
package app.common.base.data.repository

import app.common.core.net.api.ApiClient

/** System notices: claiming what a notice gives (a homeland prop) by its key. */
class NoticeRepository {

    suspend fun receiveNotice(key: String, onSuccess: (Any?) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetch { ApiClient.coroutineService.receive(key) } }
}
