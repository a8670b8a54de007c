// A plain stand-in for the Kuaishou ad SDK, which can't be had here.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/** A loaded splash ad. The stand-in loader never hands one out. */
public interface KsSplashScreenAd {
    interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();
    }

    View getView(Context context, SplashScreenAdInteractionListener listener);
}
