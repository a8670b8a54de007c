/*
 * Plain suspend lookups for the chat screens: each returns the checked answer's data, or null when
 * it is absent, and lets ApiException from a non-200 code reach the caller.
 */
package app.common.base.data.repository

import app.common.core.net.api.ApiClient
import com.drarivio.pati.model.ChatGroupBean
import com.drarivio.pati.model.ChatRoomInfo
import com.drarivio.pati.model.User
import com.drarivio.pati.model.UserSimpleInfo

/** What the chat screens ask the backend: the people and groups of conversations, follows, the last room. */
class ChatRepository {

    private val service get() = ApiClient.coroutineService

    suspend fun getUserSimpleInfoList(uids: List<Long>): List<UserSimpleInfo>? = fetch { service.getUserSimpleInfo(uids) }

    suspend fun getGroupInfos(groupIds: List<Long>): List<ChatGroupBean>? = fetch { service.getGroupInfoByArr(groupIds) }

    suspend fun getUserInfo(uid: Long): User? = fetch { service.getUserInfo(uid) }

    suspend fun follow(uid: Long) = fetch { service.follow(uid) }

    /**
     * Uses fetchData instead, so an answer without data throws and the caller always gets a
     * string.
     */
    suspend fun getRongIMToken(): String = fetchData { service.getRongIMToken() }

    suspend fun getCurrChatRoom(): ChatRoomInfo? = fetch { service.getCurrChatRoom() }
}
