/*
 * Callback wrappers for the payment flow. The order, balance and video calls use fetchData, so an
 * answer without data reaches onError and onSuccess always gets a value. Only the product list
 * uses fetch, and it turns missing data into an empty list.
 */
package app.common.base.data.repository

import app.common.core.net.api.ApiClient
import com.drarivio.pati.model.OrderInfo
import com.drarivio.pati.model.PayCkeckOrderBean
import com.drarivio.pati.model.PayProductBean
import com.drarivio.pati.model.UrgeAccount
import com.drarivio.pati.model.WalletVideo

/** The wallet: products, orders and their check, the account balance and the wallet's video task. */
class WalletRepository {

    private val service get() = ApiClient.coroutineService

    suspend fun checkOrder(
        channel: String, tradeNo: String, channelTradeNo: String,
        onSuccess: (PayCkeckOrderBean) -> Unit, onError: (Exception) -> Unit
    ) = deliver(onSuccess, onError) { fetchData { service.checkOrder(channel, tradeNo, channelTradeNo) } }

    /**
     * All five values go to the order request as given; a failed or empty answer reaches onError,
     * never onSuccess.
     */
    suspend fun placeOrder(
        channel: String, shopType: Int, itemType: Int, productId: Long, key: String,
        onSuccess: (OrderInfo) -> Unit, onError: (Exception) -> Unit
    ) = deliver(onSuccess, onError) { fetchData { service.placeOrder(channel, shopType, itemType, productId, key) } }

    /**
     * Example: code 200 without data calls onSuccess(emptyList()).
     */
    suspend fun getProducts(onSuccess: (List<PayProductBean>) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetch { service.getProducts() } ?: emptyList() }

    suspend fun getUrgeAccount(onSuccess: (UrgeAccount) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetchData { service.getUrgeAccount() } }

    suspend fun getWalletVideo(onSuccess: (WalletVideo) -> Unit, onError: (Exception) -> Unit) =
        deliver(onSuccess, onError) { fetchData { service.getWalletVideo() } }
}
