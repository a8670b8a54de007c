/*
 * pay saves the order number, reuses or creates the registered WeChat API, builds a PayReq from
 * the server's signed fields and sends it. If sendReq returns false, the API is reset and the
 * outcome is broadcast at once under PAY_ACTION, limited to this app's package. The single
 * instance comes from instance.
 */
package lib.shared.pay.wechat

import android.content.Intent
import com.drarivio.pati.PatiApplication
import com.drarivio.pati.storage.cache.AppPreferences
import com.drarivio.pati.ui.wx_pay.WXPayAppRegister
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import pati.wechat.WeChatPay

/**
 * WeChat pay through the WeChat SDK: [pay] hands an order to WeChat, whose answer comes back to
 * WXPayEntryActivity through [api]. When WeChat can't take the order (it isn't on this host), the
 * WeChat stand-in answers it at once (unpaid unless a test made it answer paid) in the result broadcast.
 */
class PayManager private constructor() {

    /** The WeChat API of the order being paid; null once its result is in. */
    var api: IWXAPI? = null
        private set

    fun pay(
        partnerId: String, prepayId: String, packageValue: String, nonceStr: String,
        timeStamp: String, sign: String, outTradeNo: String
    ) {
        val context = PatiApplication.application
        // Stored before the request is sent, so the order number is available when the result
        // arrives.
        AppPreferences.setOrderNo(outTradeNo)
        val wx = api ?: WXAPIFactory.createWXAPI(context, WXPayAppRegister.appId).also {
            it.registerApp(WXPayAppRegister.appId)
            api = it
        }
        val req = PayReq().apply {
            appId = WXPayAppRegister.appId
            this.partnerId = partnerId
            this.prepayId = prepayId
            this.packageValue = packageValue
            this.nonceStr = nonceStr
            this.timeStamp = timeStamp
            this.sign = sign
            // extData carries outTradeNo, so the answer can be matched to its order.
            extData = outTradeNo
        }
        if (!wx.sendReq(req)) {
            // api is cleared before the broadcast, so the next pay call creates and registers a
            // fresh API.
            reset()
            context.sendBroadcast(
                Intent(PAY_ACTION).setPackage(context.packageName)
                    .putExtra("payState", WeChatPay.answer(req))
            )
        }
    }

    /** The order's result is in: the WeChat API is let go, so no later intent answers it again. */
    fun reset() {
        api?.detach()
        api = null
    }

    companion object {
        /**
         * Receivers listen for this action and read the outcome from the "payState" extra.
         */
        const val PAY_ACTION = "com.drarivio.qmpd.PAY"

        val instance: PayManager by lazy { PayManager() }
    }
}
