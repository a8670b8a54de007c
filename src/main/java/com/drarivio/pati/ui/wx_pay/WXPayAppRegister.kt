/*
 * When a broadcast arrives, creates a WeChat API object for the receiving context and registers
 * the companion's appId with it.
 */
package com.drarivio.pati.ui.wx_pay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayAppRegister : BroadcastReceiver() {
    companion object {
        const val appId = "YOUR_WECHAT_APP_ID"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val api = WXAPIFactory.createWXAPI(context, null)
        // 将该app注册到微信
        api.registerApp(appId)
    }
}
