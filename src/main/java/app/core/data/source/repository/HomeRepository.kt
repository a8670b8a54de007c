/*
 * Suspend wrappers over ApiClient.coroutineService for the home screen. The plain methods return
 * fetch's nullable result or fetchData's value; the callback overloads run the same request inside
 * deliver, with onSuccess and onError handlers.
 */
package app.core.data.source.repository

import app.common.base.data.repository.deliver
import app.common.base.data.repository.fetch
import app.common.base.data.repository.fetchData
import app.common.core.net.api.ApiClient
import com.drarivio.pati.model.BulletinBoardBean
import com.drarivio.pati.model.FriendPlayBean
import com.drarivio.pati.model.InviterDetail
import com.drarivio.pati.model.InviterRewards
import com.drarivio.pati.model.LiveCardItemBean
import com.drarivio.pati.model.RewardVideoConfig
import com.drarivio.pati.model.SevenDaySignBean
import com.drarivio.pati.model.SignBean
import com.drarivio.pati.model.SysConfig
import com.drarivio.pati.model.UpgradeCheckBean
import com.drarivio.pati.model.UrgeAccount
import com.drarivio.pati.model.UrgeTaskTips
import com.drarivio.pati.model.WalletVideo
import javax.inject.Inject

/** The home screen's data, injected into HomeViewModel: launch data, tips, friends at play, tasks. */
class HomeRepository @Inject constructor() {

    /**
     * A getter, so each call reads ApiClient.coroutineService afresh instead of holding one
     * instance.
     */
    private val service get() = ApiClient.coroutineService

    suspend fun getBannerTask(): List<LiveCardItemBean>? = fetch { service.getPageCardList() }

    suspend fun getBulletinBoard(): List<BulletinBoardBean>? = fetch { service.getBulletinBoard() }

    suspend fun getInviteDetail(): InviterDetail? = fetch { service.getInviteDetail() }

    /**
     * toMutableList gives a new list that the caller may change; a null result stays null.
     */
    suspend fun getFriendPlayInfo(uids: List<Long>): MutableList<FriendPlayBean>? =
        fetch { service.getFriendPlayInfo(uids) }?.toMutableList()

    /**
     * The id list is copied into a new mutable list in the same way.
     */
    suspend fun getFriendPlay(): MutableList<Long>? = fetch { service.getFriendPlayIdList() }?.toMutableList()

    /**
     * Unlike the fetch methods, the return type here is not nullable.
     */
    suspend fun getUpgradeCheck(): UpgradeCheckBean = fetchData { service.getUpgradeCheck() }

    suspend fun getMainTips(): UrgeTaskTips? = fetch { service.getUrgeTaskTips() }

    /** The tips go to [onSuccess], or [onEmpty] when the answer holds none. */
    suspend fun getMainTips(onSuccess: (UrgeTaskTips) -> Unit, onError: (Exception) -> Unit, onEmpty: () -> Unit) =
        deliver<UrgeTaskTips?>({ if (it != null) onSuccess(it) else onEmpty() }, onError) { getMainTips() }

    suspend fun getUrgeAccount(): UrgeAccount? = fetch { service.getUrgeAccount() }

    suspend fun getUrgeAccount(onSuccess: (UrgeAccount?) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { getUrgeAccount() }

    /** The QQ group, as the JSON text that the caller parses. */
    suspend fun getQqGroup(): String? = fetch { service.getQqGroupAsync() }

    suspend fun getWalletVideo(): WalletVideo? = fetch { service.getWalletVideo() }

    suspend fun getTaskClaim(
        type: String, extParams: String, onSuccess: (InviterRewards) -> Unit, onError: (Exception) -> Unit
    ) = deliver(onSuccess, onError) { fetchData { service.getTaskClaim(type, extParams) } }

    suspend fun getSignList(): SignBean? = fetch { service.getSignList() }

    suspend fun getSysConfigNew(): SysConfig? = fetch { service.getSysConfig() }

    suspend fun sensitiveWordCheck(text: String, onSuccess: (String) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetch { service.sensitiveWordCheck(text) } ?: "" }

    suspend fun doTaskV1(type: String, extra: String): SevenDaySignBean? = fetch { service.doTaskV1(type, extra) }

    /**
     * The plain overload may return null; this one goes through fetchData and hands onSuccess a
     * non-null bean.
     */
    suspend fun doTaskV1(
        type: String, extra: String, onSuccess: (SevenDaySignBean) -> Unit, onError: (Exception) -> Unit
    ) = deliver(onSuccess, onError) { fetchData { service.doTaskV1(type, extra) } }

    suspend fun getRewardVideoConfig(): RewardVideoConfig? = fetch { service.getRewardVideoConfig() }
}
