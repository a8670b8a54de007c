// A plain stand-in for the Sigmob ad SDK (WindAd), which can't be had here.
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;

/** A rewarded video placement. Here every load reports "no ad"; nothing is ever played or rewarded. */
public class WindRewardedVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardedVideoAdListener listener;

    public WindRewardedVideoAd(Activity activity, WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            WindRewardedVideoAdListener l = listener;
            if (l != null) {
                l.onVideoAdLoadError(WindAdError.ERROR_SIGMOB_NO_AD, request != null ? request.getPlacementId() : null);
            }
        });
    }

    /** Nothing was loaded, so playing reports the play error at once. */
    public void show(java.util.HashMap<String, String> options) {
        WindRewardedVideoAdListener l = listener;
        if (l != null) {
            l.onVideoAdPlayError(WindAdError.ERROR_SIGMOB_NO_AD, request != null ? request.getPlacementId() : null);
        }
    }

    public void destroy() {
        listener = null;
    }
}
