/*
 * Exposes wallet data and payment results as LiveData. Each method runs a repository call inside
 * request and posts either the result or the exception to a matching field. Payment calls report
 * failures on payException, while product, account and video loads share exception. No method
 * depends on another having run first.
 */
package com.drarivio.pati.viewmodel

import androidx.lifecycle.MutableLiveData
import com.drarivio.pati.model.OrderInfo
import com.drarivio.pati.model.PayCkeckOrderBean
import com.drarivio.pati.model.PayProductBean
import com.drarivio.pati.model.UrgeAccount
import com.drarivio.pati.model.WalletVideo
import app.common.base.data.repository.WalletRepository

class WalletViewModel(private val repository: WalletRepository) :
    BaseViewModel() {

    /**
     * Every field here is written only with postValue from repository callbacks, so it can be set
     * from a background thread, and a second post before dispatch replaces the first.
     */
    var urgeAccount = MutableLiveData<UrgeAccount>()
    var walletVideo = MutableLiveData<WalletVideo>()
    var exception = MutableLiveData<Exception>()
    var products = MutableLiveData<List<PayProductBean>>()
    var orderInfo = MutableLiveData<OrderInfo>()
    var checkOrderInfo = MutableLiveData<PayCkeckOrderBean>()
    /**
     * Kept apart from exception so payment failures in placeOrder and checkOrder reach their own
     * observers.
     */
    var payException = MutableLiveData<Exception>()

    /**
     * 查询支付通道对应的订单
     * checkOrder 的入参是 订单号，支付编码，渠道流水号
     */
    fun checkOrder(payChannel: String, tradeNo: String, channelTradeNo: String = "") {
        request {
            repository.checkOrder(
                payChannel,
                tradeNo,
                channelTradeNo,
                { checkOrderInfo.postValue(it) },
                { payException.postValue(it)})
        }
    }

    fun placeOrder(payChannel: String, productId: Int, payType: Int, amount: Long, key: String) {
        request {
            repository.placeOrder(
                payChannel,
                productId,
                payType,
                amount,
                key,
                {orderInfo.postValue(it)},
                { payException.postValue(it) })
        }
    }

    /**
     * Products, urge account and wallet video loads all report to the shared exception field, so
     * an observer cannot tell from it alone which load failed.
     */
    fun loadProducts() {
        request {
            repository.getProducts(
                {products.postValue(it)},
                {exception.postValue(it)})
        }
    }

    fun loadUrgeAccount() {
        request {
            repository.getUrgeAccount(
                { urgeAccount.postValue(it) },
                { exception.postValue(it) })
        }
    }

    fun loadWalletVideo() {
        request {
            repository.getWalletVideo(
                { walletVideo.postValue(it) },
                { exception.postValue(it) })
        }
    }
}
