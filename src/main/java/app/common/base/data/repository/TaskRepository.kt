/*
 * Callback wrappers over the game mission endpoints. The task list and a refreshed mission require
 * data through fetchData. The ad reward and the award claim accept an answer without data and pass
 * Unit in its place, because their onSuccess takes a non-null Any.
 */
package app.common.base.data.repository

import app.common.core.net.api.ApiClient
import com.drarivio.pati.model.GameMissionBean
import com.drarivio.pati.model.GameTaskBean

/** The game missions: their list, refreshing one, claiming its award and the reward after an ad. */
class TaskRepository {

    private val service get() = ApiClient.coroutineService

    suspend fun afterWatchAdTask(
        entranceType: Int, extArgs: String, videoRecordId: Long, onSuccess: (Any) -> Unit, onError: (Exception) -> Unit
    ) = deliver(onSuccess, onError) { fetch { service.afterWatchAdTask(entranceType, extArgs, videoRecordId) } ?: Unit }

    suspend fun loadTaskList(onSuccess: (GameTaskBean) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetchData { service.getTaskList() } }

    /**
     * Example: code 200 without data calls onSuccess(Unit), while code 500 calls onError with
     * ApiException.
     */
    suspend fun receiveTaskAwardV1(missionId: Long, onSuccess: (Any) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetch { service.receiveTaskAwardV1(missionId) } ?: Unit }

    suspend fun refreshAppointTask(missionId: Long, onSuccess: (GameMissionBean) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetchData { service.refreshAppointTask(missionId) } }
}
