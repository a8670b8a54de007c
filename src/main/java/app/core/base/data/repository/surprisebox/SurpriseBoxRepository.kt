package app.core.base.data.repository.surprisebox

import app.common.base.data.repository.deliver
import app.common.base.data.repository.fetch
import app.common.base.data.repository.fetchData
import app.common.core.net.api.ApiClient
import com.drarivio.pati.model.GiftPackage
import com.drarivio.pati.model.SurpriseBox
import com.drarivio.pati.model.SurpriseBoxLucky

/** The surprise boxes: the lottery page, opening a box and the gift packages. */
class SurpriseBoxRepository {

    private val service get() = ApiClient.coroutineService

    suspend fun openBox(
        lotteryId: Long, free: Int, sure: Int, cost: Int, success: (SurpriseBox?) -> Unit, fail: (Exception) -> Unit
    ) = deliver(success, fail) { fetch { service.drawSurpriseBox(lotteryId, free, sure, cost) } }

    suspend fun fetchLucky(success: (SurpriseBoxLucky) -> Unit, fail: (Exception) -> Unit) =
        deliver(success, fail) { fetchData { service.getSurpriseBoxs() } }

    suspend fun fetchGiftPackage(success: (GiftPackage) -> Unit, fail: (Exception) -> Unit) =
        deliver(success, fail) { fetchData { service.giftPackage() } }
}
