/*
 * The lobby's backend calls, written in the shared repository style with the internal fetch,
 * fetchData and deliver helpers. Plain suspend methods return the data (null when absent) or throw
 * ApiException, and the callback methods hand failures to onError. Room info looked up by id must
 * carry data, while the current room may be null.
 */
package app.common.core.data.repository

import app.common.base.data.repository.deliver
import app.common.base.data.repository.fetch
import app.common.base.data.repository.fetchData
import app.common.core.net.api.ApiClient
import com.drarivio.pati.model.ChatRoomInfo
import com.drarivio.pati.model.GameRoomSceneBean
import com.drarivio.pati.model.RoomIdListV3Bean
import com.drarivio.pati.model.UrgeTaskTips

/** The party lobby: room ids and their info by page, the game entrances, joining, leaving and matching. */
class FeedRepository {

    private val service get() = ApiClient.coroutineService

    /**
     * Sends one request for many rooms; the list comes back as answered, or null when absent.
     */
    suspend fun batchGetChatRoomInfoList(roomIds: List<Long>): List<ChatRoomInfo>? =
        fetch { service.batchGetChatRoomInfoListV3(roomIds) }

    suspend fun getChatRoomInfo(roomId: Long, onSuccess: (ChatRoomInfo) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetchData { service.getChatRoomInfo(roomId) } }

    suspend fun leaveChatRoom(roomId: Long, onSuccess: (Any?) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetch { service.leaveChatRoom(roomId) } }

    suspend fun preJoinRoomInfo(roomId: Long, onSuccess: (Any?) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetch { service.preJoinRoomInfo(roomId) } }

    /**
     * Reuses getCurrChatRoom, so having no current room reaches onSuccess as null rather than
     * onError.
     */
    suspend fun loadCurrChatRoom(onSuccess: (ChatRoomInfo?) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { getCurrChatRoom() }

    suspend fun getCurrChatRoom(): ChatRoomInfo? = fetch { service.getCurrChatRoom() }

    suspend fun getRoomIdListV3(showPlayingFriends: Boolean): RoomIdListV3Bean? =
        fetch { service.getRoomIdListV3(showPlayingFriends) }

    /**
     * Uses the V2 room-list endpoint, which answers with the ids alone.
     */
    suspend fun getAllRoomIds(): List<Long>? = fetch { service.getChatRoomListV2() }

    suspend fun getUrgeTaskTips(): UrgeTaskTips? = fetch { service.getUrgeTaskTips() }

    suspend fun getHomeGameList(type: Int): List<GameRoomSceneBean>? = fetch { service.getGameRoomList(type) }

    suspend fun getRecommendRoom(): List<ChatRoomInfo>? = fetch { service.getRecommendRoom() }

    suspend fun getUserRoom(userId: Long): ChatRoomInfo? = fetch { service.getUserRoom(userId) }

    /**
     * All five settings are sent as given; the answer is a list of rooms, or null when absent.
     */
    suspend fun matchRoom(
        roomMode: Int, playerId: Long, gameId: Int, extraData: String, newbie: Boolean
    ): List<ChatRoomInfo>? = fetch { service.matchRoom(roomMode, playerId, gameId, extraData, newbie) }
}
