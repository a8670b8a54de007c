/*
 * The main screen's calls come in two styles: suspend getters that return the data (null when
 * absent) or throw ApiException, and callback loaders built on deliver. Some endpoints appear in
 * both styles, such as the urge account and the task tips. The doTaskV1 request also backs
 * doSevenDayTask, which demands data.
 */
package app.common.base.data.repository

import app.common.core.net.api.ApiClient
import com.drarivio.pati.model.BulletinBoardBean
import com.drarivio.pati.model.InviterDetail
import com.drarivio.pati.model.InviterRewards
import com.drarivio.pati.model.RewardVideoConfig
import com.drarivio.pati.model.SevenDaySignBean
import com.drarivio.pati.model.SignBean
import com.drarivio.pati.model.TaskClaimBean
import com.drarivio.pati.model.UpgradeCheckBean
import com.drarivio.pati.model.UrgeAccount
import com.drarivio.pati.model.UrgeTaskTips

/** What the main screen loads at launch and its task, sign-in, push and text checks. */
class MainRepository {

    private val service get() = ApiClient.coroutineService

    /**
     * Returns null when the answer holds no upgrade data; an error code throws ApiException.
     */
    suspend fun getUpgradeCheck(): UpgradeCheckBean? = fetch { service.getUpgradeCheck() }

    /** The task tips that the launch reads (badges and entries). */
    suspend fun getSysConfig(): UrgeTaskTips? = fetch { service.getUrgeTaskTips() }

    suspend fun getBulletinBoard(): List<BulletinBoardBean>? = fetch { service.getBulletinBoard() }

    suspend fun getSignList(): SignBean? = fetch { service.getSignList() }

    suspend fun getUrgeAccount(): UrgeAccount? = fetch { service.getUrgeAccount() }

    /** The QQ group, as the JSON text that the caller parses. */
    suspend fun getVideoTabStatus(): String? = fetch { service.getQqGroupAsync() }

    /**
     * Sends the same request as doSevenDayTask, but an answer without data returns null rather
     * than failing.
     */
    suspend fun doTaskV1(type: String, extra: String): SevenDaySignBean? = fetch { service.doTaskV1(type, extra) }

    suspend fun doSevenDayTask(
        type: String, extra: String, onSuccess: (SevenDaySignBean) -> Unit, onError: (Exception) -> Unit
    ) = deliver(onSuccess, onError) { fetchData { service.doTaskV1(type, extra) } }

    /**
     * Claims by type and extra parameters; loadTaskClaim uses the service overload that takes a
     * task id instead.
     */
    suspend fun getTaskClaim(
        type: String, extParams: String, onSuccess: (InviterRewards) -> Unit, onError: (Exception) -> Unit
    ) = deliver(onSuccess, onError) { fetchData { service.getTaskClaim(type, extParams) } }

    /**
     * Returns null when the answer holds no data; an error code throws.
     */
    suspend fun getInviteDetail(): InviterDetail? = fetch { service.getInviteDetail() }

    suspend fun loadTaskClaim(taskId: Long, onSuccess: (TaskClaimBean) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetchData { service.getTaskClaim(taskId) } }

    /** The tips go to [onSuccess], or [onEmpty] when the answer holds none. */
    suspend fun loadMainTips(onSuccess: (UrgeTaskTips) -> Unit, onError: (Exception) -> Unit, onEmpty: () -> Unit) =
        deliver<UrgeTaskTips?>({ if (it != null) onSuccess(it) else onEmpty() }, onError) { fetch { service.getUrgeTaskTips() } }

    /**
     * Unlike getUrgeAccount, missing data fails through onError, so onSuccess always receives an
     * account.
     */
    suspend fun loadUrgeAccount(onSuccess: (UrgeAccount) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetchData { service.getUrgeAccount() } }

    /**
     * Returns whatever data the start call answers with; a failure throws to the caller.
     */
    suspend fun appStart() = fetch { service.appStart() }

    suspend fun registerPushId(plat: String, identifier: String, onSuccess: (Any?) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetch { service.registerPushId(plat, identifier) } }

    /**
     * onSuccess gets the answer's data string, or null when the answer holds none; a non-200 code
     * goes to onError.
     */
    suspend fun sensitiveWordCheck(text: String, onSuccess: (String?) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetch { service.sensitiveWordCheck(text) } }

    suspend fun getRewardVideoConfig(): RewardVideoConfig? = fetch { service.getRewardVideoConfig() }
}
