/*
 * Receives WeChat payment results. On creation or on a new intent, it passes the intent to the
 * shared PayManager API, which calls back onResp. A pay-type response is rebroadcast with action
 * com.drarivio.qmpd.PAY and its errCode under payState. After that, PayManager is reset and the
 * activity finishes.
 */
package com.drarivio.qmpd.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.drarivio.pati.R
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import lib.shared.pay.wechat.PayManager

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    companion object {
        const val TAG = "WXPayEntryActivity"
    }

    private fun broadcastPayResult(data: Intent) {
        PayManager.instance.reset()
        data.action = "com.drarivio.qmpd.PAY"
        sendBroadcast(data)
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pay_result)
        // When api is null the intent is not handled, so onResp never runs and nothing here
        // finishes the activity.
        val api = PayManager.instance.api
        api?.handleIntent(intent, this)
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stored so that later getIntent calls return the newest intent rather than the one that
        // first started the activity.
        this.intent = intent
        val api = PayManager.instance.api
        api?.handleIntent(intent, this)
    }

    /**
     * Only responses matter here, so requests from WeChat are ignored.
     */
    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val result = Intent()
            result.action = "com.drarivio.qmpd.PAY"
            result.putExtra("payState", resp.errCode)
            broadcastPayResult(result)
        }
    }

}
