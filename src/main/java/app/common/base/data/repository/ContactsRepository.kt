/*
 * Relation calls that take no callbacks: a non-200 code throws ApiException to the caller, and the
 * single-request calls return only the answer's data.
 */
package app.common.base.data.repository

import app.common.core.net.api.ApiClient
import com.drarivio.pati.model.PatiResponse
import com.drarivio.pati.model.RelationFansBean
import com.drarivio.pati.model.RelationFollowedBean
import com.drarivio.pati.model.UserSimpleInfo

/**
 * Follows and fans. The lists come as the checked answer, whose more flag tells whether another
 * page follows the one asked for from rid (-1: the first page).
 */
class ContactsRepository {

    private val service get() = ApiClient.coroutineService

    suspend fun fetchUserInfo(uids: List<Long>): List<UserSimpleInfo>? = fetch { service.getUserSimpleInfo(uids) }

    suspend fun follow(uid: Long) = fetch { service.follow(uid) }

    suspend fun unFollow(uid: Long) = fetch { service.operateUnFollow(uid) }

    /**
     * Returns the whole checked answer rather than its data, so the caller can read the paging
     * fields next to the list.
     */
    suspend fun fetchFans(rid: Long = -1L): PatiResponse<List<RelationFansBean>> =
        service.getFansList(rid).checked()

    suspend fun fetchFollowed(rid: Long = -1L): PatiResponse<List<RelationFollowedBean>> =
        service.getFollowedList(rid).checked()
}
