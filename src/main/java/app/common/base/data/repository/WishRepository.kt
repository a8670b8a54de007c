/*
 * Wish award calls: non-200 codes reach onError. Missing info arrives as null, while a missing
 * list becomes empty, so onSuccess always gets a list.
 */
package app.common.base.data.repository

import app.common.core.net.api.ApiClient
import com.drarivio.pati.model.WishAwardBean

/** The wishing well's awards. */
class WishRepository {

    suspend fun wishAwardInfo(onSuccess: (WishAwardBean?) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetch { ApiClient.coroutineService.getWishAwardInfo() } }

    suspend fun wishAwardList(onSuccess: (List<WishAwardBean>) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetch { ApiClient.coroutineService.getWishAwardList() } ?: emptyList() }
}
