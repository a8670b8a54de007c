/*
 * Meets the TouTiaoInterstitialAd contract without calling any SDK and answers every request at
 * once through the listener, which may be null, in which case nothing is reported.
 */
package com.sigmob.toutiao;

import android.app.Activity;

import com.sigmob.sdk.common.models.ADStrategy;
import com.sigmob.windad.WindAdAdapterError;

/**
 * Interaction (non-video) interstitial. The TouTiao SDK on hand offers no interaction ad, so a load
 * reports a load failure and a show a play failure, both through the AdListener.
 */
public class TouTiaoInteractionAdapter extends TouTiaoInterstitialAd {

    private final AdListener mListener;

    /**
     * The strategy is not kept; each later call brings its own.
     */
    public TouTiaoInteractionAdapter(ADStrategy strategy, AdListener listener) {
        this.mListener = listener;
    }

    @Override
    public void loadAd(String placementId, ADStrategy strategy) {
        if (mListener != null) {
            // Fails synchronously inside loadAd with code 0, the placement id in the message, and
            // the caller's strategy passed back.
            mListener.onInterstitialAdFailToLoad(new WindAdAdapterError(0, "TT interaction ad not supported, codeId " + placementId), strategy);
        }
    }

    @Override
    public boolean isReady(ADStrategy strategy) {
        // Never ready, so a check before showing always comes out false.
        return false;
    }

    @Override
    public void showAd(Activity activity, ADStrategy strategy) {
        if (mListener != null) {
            mListener.onInterstitialAdFailToPlaying(new WindAdAdapterError(0, "TT interaction ad not loaded"), strategy);
        }
    }

    /**
     * Holds nothing to release.
     */
    @Override
    public void destroy() {
    }
}
