// A plain stand-in for the Umeng social share SDK, which can't be had here. A share to WeChat or its
// moments is handed on to the served WeChat SDK (com.tencent.mm.opensdk): the request goes to the
// WeChat app, and WeChat's answer, which comes back through the app's WXEntryActivity (a
// WXCallbackActivity), reaches the share's listener as done, cancelled or failed. QQ, QZone and Weibo
// can't be reached here: their shares report an error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

/** One share: it reports start, then the platform's result. */
public class ShareAction {
    /** The WeChat shares waiting for WeChat's answer, by request transaction. */
    private static final Map<String, Object[]> WAITING = new HashMap<>();

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private ShareContent content;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction setShareContent(ShareContent content) {
        this.content = content;
        return this;
    }

    public void share() {
        final SHARE_MEDIA p = platform;
        final UMShareListener l = callback;
        if (l == null) {
            return;
        }
        // With no callback, nothing is shared at all, whereas the real share goes ahead without
        // one. WEIXIN_FAVORITE falls to the error branch too, though Umeng can share to WeChat
        // favourites.
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onStart(p);
            if (p != SHARE_MEDIA.WEIXIN && p != SHARE_MEDIA.WEIXIN_CIRCLE) {
                l.onError(p, new IllegalStateException("sharing to " + p + " is not available here"));
            } else if (!weChatInstalled()) {
                l.onError(p, new IllegalStateException("WeChat is not installed"));
            } else {
                SendMessageToWX.Req req = weChatRequest(p);
                synchronized (WAITING) {
                    WAITING.put(req.transaction, new Object[]{p, l});
                }
                if (!WXAPIFactory.createWXAPI(activity, null, false).sendReq(req)) {
                    synchronized (WAITING) {
                        WAITING.remove(req.transaction);
                    }
                    l.onError(p, new IllegalStateException("WeChat refused the share"));
                }
            }
        });
    }

    /** WeChat's answer to a share, as WXCallbackActivity receives it. */
    public static void onWeChatResp(BaseResp resp) {
        Object[] waiting;
        synchronized (WAITING) {
            waiting = resp.transaction == null ? null : WAITING.remove(resp.transaction);
        }
        if (waiting == null) return;
        SHARE_MEDIA p = (SHARE_MEDIA) waiting[0];
        UMShareListener l = (UMShareListener) waiting[1];
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) l.onResult(p);
        else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) l.onCancel(p);
        else l.onError(p, new IllegalStateException("WeChat: " + resp.errCode + " " + resp.errStr));
    }

    private boolean weChatInstalled() {
        try {
            activity.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The share as WeChat's message: a web page, an image, or the text. */
    private SendMessageToWX.Req weChatRequest(SHARE_MEDIA p) {
        WXMediaMessage message = new WXMediaMessage();
        String text = content == null ? null : content.mText;
        Object media = content == null ? null : content.mMedia;
        if (media instanceof UMWeb) {
            UMWeb web = (UMWeb) media;
            message.mediaObject = new WXWebpageObject(web.getUrl());
            message.title = web.getTitle();
            message.description = web.getDescription();
        } else if (media instanceof UMImage) {
            UMImage image = (UMImage) media;
            WXImageObject object = new WXImageObject();
            object.imagePath = image.getFile() != null ? image.getFile().getAbsolutePath() : image.getUrl();
            message.mediaObject = object;
        } else {
            message.mediaObject = new WXTextObject(text == null ? "" : text);
            message.description = text;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "share" + System.nanoTime();
        req.message = message;
        req.scene = p == SHARE_MEDIA.WEIXIN_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return req;
    }
}
