// A plain stand-in for the Kuaishou ad SDK, which can't be had here.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/** Loads ads. Here every load answers "no ad" through the listener's onError. */
public class KsLoadManager {
    public static final int ERROR_NO_AD = 40003;
    private static final String NO_AD = "no ad: ads are not available here";

    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    /**
     * The scene and its position ID are ignored here, as in the other two loads, unlike the SDK,
     * which requests an ad for that position.
     */
    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        handler.post(() -> {
            listener.onRequestResult(0);
            listener.onError(ERROR_NO_AD, NO_AD);
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        handler.post(() -> {
            listener.onRequestResult(0);
            listener.onError(ERROR_NO_AD, NO_AD);
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        handler.post(() -> {
            listener.onRequestResult(0);
            listener.onError(ERROR_NO_AD, NO_AD);
        });
    }
}
