/*
 * Gives each ad kind one contract: load by placement id, ask whether it is ready, show over an
 * activity, and destroy. Load and show return nothing, so their results come back through
 * AdListener.
 */
package com.sigmob.toutiao;

import android.app.Activity;

import com.sigmob.sdk.common.models.ADStrategy;
import com.sigmob.windad.WindAdAdapterError;

/**
 * One kind of TouTiao interstitial (full-screen video or interaction ad). TouTiaoInterstitialAdapter
 * picks one and hears its results through AdListener.
 */
public abstract class TouTiaoInterstitialAd {

    /**
     * Every callback hands back the ADStrategy of the call it answers, so a listener can match
     * results to requests.
     */
    public interface AdListener {
        void onInterstitialAdStartPlaying(ADStrategy strategy);

        void onInterstitialAdFailToPlaying(WindAdAdapterError error, ADStrategy strategy);

        void onInterstitialAdFailToLoad(WindAdAdapterError error, ADStrategy strategy);

        void onInterstitialAdLoadSuccess(ADStrategy strategy);

        void onInterstitialAdPreLoadSuccess(ADStrategy strategy);

        void onInterstitialAdClick(ADStrategy strategy);

        void onInterstitialAdClose(ADStrategy strategy, boolean isComplete);
    }

    public abstract void loadAd(String placementId, ADStrategy strategy);

    /**
     * The interaction adapter always answers false here.
     */
    public abstract boolean isReady(ADStrategy strategy);

    public abstract void showAd(Activity activity, ADStrategy strategy);

    public abstract void destroy();
}
