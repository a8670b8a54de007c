// A plain stand-in for the Sigmob ad SDK (WindAd), which can't be had here.
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;

/**
 * A rewarded video placement. A load gets a plain placeholder ad; showing it reports that it
 * started, played to its end and closed complete, each on the main thread. After a test's own
 * {@link #setNoAd}(true), every load answers "no ad" instead.
 */
public class WindRewardedVideoAd {
    private static volatile boolean noAd = false;

    private final WindRewardAdRequest request;
    private WindRewardedVideoAdListener listener;
    private boolean ready = false;

    public WindRewardedVideoAd(Activity activity, WindRewardAdRequest request) {
        this.request = request;
    }

    /** Whether loads answer "no ad" (for tests of the error path); false unless a test sets it. */
    public static void setNoAd(boolean value) {
        noAd = value;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    private String placement() {
        return request != null ? request.getPlacementId() : null;
    }

    public void loadAd() {
        // The outcome rests only on noAd. onVideoAdPreLoadSuccess and onVideoAdPreLoadFail are
        // never called here, though the SDK can report a preload through them.
        new Handler(Looper.getMainLooper()).post(() -> {
            WindRewardedVideoAdListener l = listener;
            if (l == null) return;
            ready = !noAd;
            if (ready) {
                l.onVideoAdLoadSuccess(placement());
            } else {
                l.onVideoAdLoadError(WindAdError.ERROR_SIGMOB_NO_AD, placement());
            }
        });
    }

    /** Plays the loaded placeholder to its end and closes it; without one, reports the play error. */
    public void show(java.util.HashMap<String, String> options) {
        WindRewardedVideoAdListener l = listener;
        if (l == null) return;
        if (!ready) {
            l.onVideoAdPlayError(WindAdError.ERROR_SIGMOB_NOT_READY, placement());
            return;
        }
        ready = false;
        // No click is ever reported, and the ad always closes complete; with the real SDK, both
        // depend on what the viewer does.
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onVideoAdPlayStart(placement());
            l.onVideoAdPlayEnd(placement());
            l.onVideoAdClosed(new WindRewardInfo(true), placement());
        });
    }

    public void destroy() {
        listener = null;
        ready = false;
    }
}
