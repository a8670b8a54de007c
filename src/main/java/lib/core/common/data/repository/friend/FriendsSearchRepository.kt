/*
 * A thin layer over ApiClient.coroutineService in which each suspend method wraps one API call in
 * fetch.
 */
package lib.core.common.data.repository.friend

import app.common.base.data.repository.deliver
import app.common.base.data.repository.fetch
import app.common.core.net.api.ApiClient
import com.drarivio.pati.model.User

/** Searching users by id or name, following them and reading their details. */
class FriendsSearchRepository {

    /**
     * A getter, so the service is read from ApiClient on every call rather than captured once.
     */
    private val service get() = ApiClient.coroutineService

    /**
     * A null result from fetch becomes an empty list, so onSuccess never receives null.
     */
    suspend fun search(userIdOrName: String, onSuccess: (List<User>) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetch { service.getFriendsSearch(userIdOrName) } ?: emptyList() }

    suspend fun follow(uid: Long) = fetch { service.follow(uid) }

    suspend fun unFollow(uid: Long) = fetch { service.operateUnFollow(uid) }

    suspend fun getUserInfo(uid: Long): User? = fetch { service.getUserInfo(uid) }
}
