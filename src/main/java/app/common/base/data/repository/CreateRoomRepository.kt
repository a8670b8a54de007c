/*
 * Callback wrappers over the room-creation endpoints. Calls whose result is a room use fetchData,
 * so an answer without data reaches onFailure just like an error code. The list and flag calls use
 * fetch and replace missing data with an empty list or false, so onSuccess always gets a non-null
 * value.
 */
package app.common.base.data.repository

import app.common.core.net.api.ApiClient
import com.drarivio.pati.model.ChatRoomInfo
import com.drarivio.pati.model.ChatRoomSceneBean
import com.drarivio.pati.model.GameRoomSceneBean

/** Creating rooms: homeland and party rooms, the game entrances, the user's scenes and the limit. */
class CreateRoomRepository {

    private val service get() = ApiClient.coroutineService

    suspend fun getHomelandCreateInfo(
        homelandId: Long, name: String, onSuccess: (ChatRoomInfo) -> Unit, onFailure: (Exception) -> Unit
    ) = deliver(onSuccess, onFailure) { fetchData { service.joinHomelandRoom(homelandId, name) } }

    suspend fun createChatRoomV1(
        name: String, scene: String, coverImage: String, type: Int,
        onSuccess: (ChatRoomInfo) -> Unit, onFailure: (Exception) -> Unit
    ) = deliver(onSuccess, onFailure) { fetchData { service.createChatRoomV1(name, scene, coverImage, type) } }

    /**
     * Takes the same arguments and gives the same result as createChatRoomV1, but sends them to
     * the V2 endpoint.
     */
    suspend fun createChatRoomV2(
        name: String, scene: String, coverImage: String, type: Int,
        onSuccess: (ChatRoomInfo) -> Unit, onFailure: (Exception) -> Unit
    ) = deliver(onSuccess, onFailure) { fetchData { service.createChatRoomV2(name, scene, coverImage, type) } }

    /**
     * Takes no callbacks: an error code throws to the caller, and a missing image comes back as
     * null.
     */
    suspend fun getSpaceImage(): String? = fetch { service.getSpaceImage() }

    suspend fun getGameRoomList(
        type: Int, onSuccess: (List<GameRoomSceneBean>) -> Unit, onFailure: (Exception) -> Unit
    ) = deliver(onSuccess, onFailure) { fetch { service.getGameRoomList(type) } ?: emptyList() }

    /**
     * Missing data counts as false, so it reads the same as an answer of false.
     */
    suspend fun createRoomLimit(roomId: Long, onSuccess: (Boolean) -> Unit, onFailure: (Exception) -> Unit) =
        deliver(onSuccess, onFailure) { fetch { service.createRoomLimit(roomId) } ?: false }

    suspend fun getUserScene(onSuccess: (List<ChatRoomSceneBean>) -> Unit, onFailure: (Exception) -> Unit) =
        deliver(onSuccess, onFailure) { fetch { service.getUserScene() } ?: emptyList() }
}
