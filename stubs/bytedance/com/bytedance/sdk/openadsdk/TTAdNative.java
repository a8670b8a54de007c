// A plain stand-in for the TouTiao (Pangle) ad SDK, which can't be had here.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The ad loader. Here every load answers "no ad" through the listener's onError. */
public class TTAdNative {
    public static final int ERROR_NO_AD = 20001;
    private static final String NO_AD = "no ad: ads are not available here";

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The context is ignored; the real TTAdNative is an interface obtained from
     * TTAdManager.createAdNative.
     */
    public TTAdNative(Context context) {
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        handler.post(() -> listener.onError(ERROR_NO_AD, NO_AD));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        handler.post(() -> listener.onError(ERROR_NO_AD, NO_AD));
    }
}
