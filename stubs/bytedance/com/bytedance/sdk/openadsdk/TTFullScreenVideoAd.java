// A plain stand-in for the TouTiao (Pangle) ad SDK, which can't be had here.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** A loaded full-screen video. The stand-in loader never hands one out. */
public interface TTFullScreenVideoAd {
    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity);
}
