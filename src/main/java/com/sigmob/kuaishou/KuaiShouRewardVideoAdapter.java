/*
 * Connects the Kuaishou reward video SDK to the WindAd adapter contract, so the mediation layer
 * can load, show and settle rewarded ads. Init is handed to the object returned by
 * KuaiShouAdapterProxy.getInstance(), and reports go through the connector set by
 * initWithAdConnector, skipped while it is null. loadAd clears the reward flag, requests an ad and
 * keeps the first one returned; presentVideoAd attaches a listener to that ad and then calls
 * showAd. The listener sets the reward flag on verification and passes it to adapterDidCloseAd
 * when the page is dismissed, so the close report carries whether the reward was earned.
 */
package com.sigmob.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.sigmob.logger.SigmobLog;
import com.sigmob.sdk.common.models.ADStrategy;
import com.sigmob.windad.WindAdAdapterError;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.base.WindAdAdapter;
import com.sigmob.windad.base.WindAdConnector;

import java.util.List;

public class KuaiShouRewardVideoAdapter extends WindAdAdapter {
    /**
     * Returned unchanged by getAdapterVersion.
     */
    private int adapterVersion = 3100;
    /**
     * Alias of this, since the anonymous listeners must hand the adapter, not themselves, to the
     * connector.
     */
    private WindAdAdapter adAdapter = this;
    /**
     * Filled only by a successful load callback and nulled only by destroy; a failed reload keeps
     * any earlier ad.
     */
    private KsRewardVideoAd ksRewardVideoAd;
    /**
     * Remains null until initWithAdConnector is called; each report checks it.
     */
    private WindAdConnector mWindAdConnector;
    /**
     * Reward flag: cleared at the start of each loadAd, set by onRewardVerify, and read by
     * onPageDismiss.
     */
    private boolean mIsComplete;

    private WindAdConnector getWindVideoAdConnector() {
        return mWindAdConnector;
    }

    @Override
    public void initWithAdConnector(WindAdConnector windAdConnector) {

        this.mWindAdConnector = windAdConnector;
    }

    @Override
    public boolean isInit() {
        // Shares the proxy's init state with the interstitial adapter.
        return KuaiShouAdapterProxy.getInstance().isInit();
    }

    @Override
    public void initializeSdk(Context context, ADStrategy adStrategy) {
        try {
            // Errors thrown here are logged only and never reach the connector.
            KuaiShouAdapterProxy.getInstance().initializeSdk(context, adStrategy, getWindVideoAdConnector(), adAdapter);
        } catch (Throwable e) {
            SigmobLog.e("init ks fail : " + e.getMessage());
        }
    }

    @Override
    public int getAdapterVersion() {

        return adapterVersion;
    }

    @Override
    public boolean isReady(ADStrategy adStrategy) {

        // Remains false if nothing has loaded or isAdEnable throws.
        boolean result = false;
        try {
            if (ksRewardVideoAd != null) {
                result = ksRewardVideoAd.isAdEnable();
            }
        } catch (Throwable e) {
            SigmobLog.e("ks isReady fail:", e);
        }

        return result;
    }

    @Override
    public void loadAd(final Activity activity, ViewGroup viewGroup, WindAdRequest adRequest, final ADStrategy adStrategy) {
        try {
            // Cleared before the id is parsed, so even a load that throws leaves the flag false.
            mIsComplete=false;
            String codeId = adStrategy.getPlacement_id();

            // Drop a trailing 'L'/'l' so the id parses as a long
            if (codeId.endsWith("L") || codeId.endsWith("l")) {
                // Strips one suffix letter, e.g. "987l" becomes "987".
                codeId = codeId.substring(0, codeId.length() - 1);
            }

            SigmobLog.i(getClass().getSimpleName() + " loadAd:" + codeId);


            // The listener needs an effectively-final copy because codeId may have been
            // reassigned.
            final String finalCodeId = codeId;
            // A null or non-numeric id throws here or earlier and is reported by the catch below
            // with code 0.
            KsScene scene = new KsScene.Builder(Long.valueOf(codeId)).build();
            KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
                @Override
                public void onError(int i, String s) {

                    SigmobLog.i(adAdapter.getClass().getName() + " onError:" + i + ":" + s);
                    if (getWindVideoAdConnector() != null) {
                        // The SDK code is kept and the id appended to the message, e.g. (2, "no
                        // fill") for id 987 gives "no fill codeId 987".
                        WindAdAdapterError error = new WindAdAdapterError(i, s + " codeId " + finalCodeId);
                        getWindVideoAdConnector().adapterDidFailToLoadAd(adAdapter, adStrategy, error);
                    }
                }

                @Override
                public void onRequestResult(int i) {

                    // Logged only; the outcome comes from onError or onRewardVideoAdLoad.
                    SigmobLog.i(adAdapter.getClass().getSimpleName() + " onRequestResult:" + i);
                }

                @Override
                public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {

                    SigmobLog.i(adAdapter.getClass().getName() + " onRewardVideoAdLoad:" + (list == null ? 0 : list.size()));

                    // Keeps just the first ad; a null or empty list becomes a load failure with
                    // code 0.
                    if (list != null && list.size() > 0) {

                        ksRewardVideoAd = list.get(0);


                        if (getWindVideoAdConnector() != null) {
                            getWindVideoAdConnector().adapterDidLoadAdSuccessAd(adAdapter, adStrategy);
                        }
                    } else {
                        if (getWindVideoAdConnector() != null) {
                            WindAdAdapterError error = new WindAdAdapterError(0, "adList is null for codeId " + finalCodeId);
                            getWindVideoAdConnector().adapterDidFailToLoadAd(adAdapter, adStrategy, error);
                        }
                    }
                }
            });

        } catch (Throwable e) {
            // Covers synchronous failures only; errors inside the async callbacks are not caught
            // here.
            SigmobLog.e("ks loadAd fail:", e);
            if (getWindVideoAdConnector() != null) {
                WindAdAdapterError error = new WindAdAdapterError(0, e.getMessage());
                getWindVideoAdConnector().adapterDidFailToLoadAd(adAdapter, adStrategy, error);
            }
        }
    }

    /**
     * The activity lifecycle hooks below are empty.
     */
    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onCreate(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void destroy() {
        // Releases the reference without calling the ad or clearing the connector or the reward
        // flag.
        if(ksRewardVideoAd!=null){
            ksRewardVideoAd=null;
        }
    }

    @Override
    public void presentVideoAd(Activity activity, ViewGroup viewGroup, final ADStrategy adStrategy) {
        try {

            // The raw placement id, with no suffix removal, serves only for logs and messages.
            String codeId = adStrategy.getPlacement_id();
            SigmobLog.i(getClass().getSimpleName() + " presentVideoAd:" + codeId);
            final String finalCodeId = codeId;
            // A missing or disabled ad yields a not-ready playback failure instead of a show.
            if (ksRewardVideoAd != null && ksRewardVideoAd.isAdEnable()) {
                ksRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        SigmobLog.i(adAdapter.getClass().getName() + " onAdClicked");
                        if (getWindVideoAdConnector() != null) {
                            getWindVideoAdConnector().adapterDidAdClick(adAdapter, adStrategy);
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        SigmobLog.i(adAdapter.getClass().getName() + " onPageDismiss");
                        if (getWindVideoAdConnector() != null) {

                            // Reports true only if onRewardVerify fired before dismissal;
                            // otherwise the flag stays false from loadAd.
                            getWindVideoAdConnector().adapterDidCloseAd(adAdapter, adStrategy, mIsComplete);
                        }
                    }

                    @Override
                    public void onRewardVerify() {
                        // Only records verification; nothing is sent to the connector until the
                        // page closes.
                        mIsComplete = true;
                        SigmobLog.i(adAdapter.getClass().getName() + " onRewardVerify");
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        // Play end is logged but not reported; completion is tracked only through
                        // onRewardVerify.
                        SigmobLog.i(adAdapter.getClass().getName() + " onVideoPlayEnd");
                    }

                    @Override
                    public void onVideoPlayError(int i, int i1) {
                        SigmobLog.i(adAdapter.getClass().getName() + " onVideoPlayError:" + i + ":" + i1);

                        if (getWindVideoAdConnector() != null) {
                            // The first int becomes the code and the second leads the message,
                            // e.g. (4, 1) for id 987 gives "1 codeId 987".
                            WindAdAdapterError error = new WindAdAdapterError(i, i1 + " codeId " + finalCodeId);
                            getWindVideoAdConnector().adapterDidFailToPlayingAd(adAdapter, adStrategy, error);
                        }

                    }

                    @Override
                    public void onVideoPlayStart() {
                        SigmobLog.i(adAdapter.getClass().getName() + " onVideoPlayStart");
                        if (getWindVideoAdConnector() != null) {
                            getWindVideoAdConnector().adapterDidStartPlayingAd(adAdapter, adStrategy);
                        }
                    }
                });
                // showAd reports its own exceptions, so the catch below handles only errors before
                // it.
                showAd(ksRewardVideoAd, activity, adStrategy);
            } else {
                if (getWindVideoAdConnector() != null) {
                    WindAdAdapterError error = new WindAdAdapterError(0, WindAdError.ERROR_SIGMOB_NOT_READY.getMessage());
                    getWindVideoAdConnector().adapterDidFailToPlayingAd(adAdapter, adStrategy, error);
                }
            }
        } catch (Throwable e) {
            // No log line here, unlike loadAd; the error goes only to the connector.
            if (getWindVideoAdConnector() != null) {
                WindAdAdapterError error = new WindAdAdapterError(0, e.getMessage());
                getWindVideoAdConnector().adapterDidFailToPlayingAd(adAdapter, adStrategy, error);
            }
        }
    }

    /**
     * Performs no readiness check of its own; it picks orientation from the options and turns any
     * thrown error into a playback failure.
     */
    public void showAd(KsRewardVideoAd ksRewardVideoAd, Activity activity, ADStrategy adStrategy) {
        try {
            // Any non-empty playDirection other than "0" means landscape
            Object playDirection = adStrategy.getOptions().get("playDirection");
            // A String "1", or any non-String value since it never equals "0", turns on landscape;
            // a missing key, "" or "0" uses the default, and a null options map throws into the
            // catch.
            if (playDirection != null && !playDirection.equals("") && !playDirection.equals("0")) {
                ksRewardVideoAd.showRewardVideoAd(activity, new KsVideoPlayConfig.Builder().showLandscape(true).build());
            } else {
                // Passing null lets the SDK choose its default orientation.
                ksRewardVideoAd.showRewardVideoAd(activity, null);
            }

        } catch (Throwable e) {
            SigmobLog.e("ks showAd fail:", e);
            if (getWindVideoAdConnector() != null) {
                WindAdAdapterError error = new WindAdAdapterError(0, e.getMessage());
                getWindVideoAdConnector().adapterDidFailToPlayingAd(adAdapter, adStrategy, error);
            }
        }
    }
}
