// A plain stand-in for the Umeng social share SDK, which can't be had here: the screen WeChat returns to.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat starts it with its answer to a share in the intent's extras (SendMessageToWX.Resp in
 * bundle form); the answer goes to the share that waits for it, and the screen closes.
 */
public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("_wxapi_baseresp_transaction")) {
            onResp(new SendMessageToWX.Resp(extras));
        } else {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        com.umeng.socialize.ShareAction.onWeChatResp(resp);
        finish();
    }
}
