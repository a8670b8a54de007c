// A plain stand-in for the WeChat app's pay side (billing), which isn't on this host: the served WeChat
// SDK can't hand an order to WeChat here, so this answers it. Unpaid unless a test's own call sets answerPaid.
package pati.wechat

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import pati.backend.BackendServer

object WeChatPay {
    /** Billing answers unpaid; only a test sets this to answer paid. */
    @Volatile
    var answerPaid = false

    /** WeChat's answer to [req] (a BaseResp.ErrCode); a paid order is reported to the backend, as WeChat's pay service does. */
    fun answer(req: PayReq): Int {
        if (!answerPaid) return BaseResp.ErrCode.ERR_COMM
        BackendServer.orderPaid(req.extData)
        return BaseResp.ErrCode.ERR_OK
    }
}
