// A plain stand-in for the GDT (Tencent Ads) SDK, which can't be had here.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/** An interstitial placement. Here every load answers "no ad" through onNoAD; nothing is shown. */
public class UnifiedInterstitialAD {
    public static final int ERROR_NO_AD = 5004;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener, Map<String, String> tags) {
        this.listener = listener;
    }

    /**
     * Only the listener is kept. The activity, placement ID and tags are ignored here, unlike the
     * SDK, which requests ads for that placement.
     */
    public void setVideoOption(VideoOption option) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void loadAD() {
        reportNoAd();
    }

    public void loadFullScreenAD() {
        reportNoAd();
    }

    public void show(Activity activity) {
        reportNoAd();
    }

    public void showFullScreenAD(Activity activity) {
        reportNoAd();
    }

    public void close() {
    }

    public void destroy() {
        listener = null;
    }

    private void reportNoAd() {
        handler.post(() -> {
            UnifiedInterstitialADListener l = listener;
            if (l != null) {
                l.onNoAD(new AdError(ERROR_NO_AD, "no ad: ads are not available here"));
            }
        });
    }
}
