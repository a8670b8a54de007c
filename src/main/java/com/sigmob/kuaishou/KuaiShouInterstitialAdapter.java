/*
 * Connects the Kuaishou full-screen video SDK to the WindAd adapter contract, so the mediation
 * layer can load and show interstitial ads through it. initializeSdk and isInit hand off to the
 * object returned by KuaiShouAdapterProxy.getInstance(). initWithAdConnector stores the connector
 * that receives every load, play, click and close report, and each report is skipped while that
 * connector is null. loadAd asks the Kuaishou load manager for an ad and keeps the first one
 * returned in a field. isReady and presentVideoAd read that field, and presentVideoAd attaches an
 * interaction listener before showAd displays the ad; destroy clears the field.
 */
package com.sigmob.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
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

public class KuaiShouInterstitialAdapter extends WindAdAdapter {
    /**
     * Returned unchanged by getAdapterVersion.
     */
    private int adapterVersion = 3100;
    /**
     * Alias of this, because inside the anonymous listeners this refers to the listener, and the
     * connector must receive the adapter itself.
     */
    private WindAdAdapter adAdapter = this;
    /**
     * Set only by a successful load callback and cleared only by destroy, so a later load that
     * fails leaves an earlier ad in place.
     */
    private KsFullScreenVideoAd ksFullScreenVideoAd;
    /**
     * Null until initWithAdConnector runs; every connector call below checks it first.
     */
    private WindAdConnector mWindAdConnector;

    private WindAdConnector getWindVideoAdConnector() {
        return mWindAdConnector;
    }

    @Override
    public void initWithAdConnector(WindAdConnector windAdConnector) {

        this.mWindAdConnector = windAdConnector;
    }

    @Override
    public boolean isInit() {
        // The same proxy call is made by the reward adapter, so both report one shared init state.
        return KuaiShouAdapterProxy.getInstance().isInit();
    }

    @Override
    public void initializeSdk(Context context, ADStrategy adStrategy) {
        // Any Throwable is only logged; no failure is sent to the connector from here.
        try {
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

        // Stays false when no ad has loaded or when isAdEnable throws.
        boolean result = false;

        try {
            if (ksFullScreenVideoAd != null) {
                result = ksFullScreenVideoAd.isAdEnable();
            }
        } catch (Throwable e) {
            SigmobLog.e("ks isReady fail:", e);
        }


        return result;
    }

    @Override
    public void loadAd(final Activity activity, ViewGroup viewGroup, WindAdRequest adRequest, final ADStrategy adStrategy) {
        try {

            String codeId = adStrategy.getPlacement_id();

            // Drop a trailing 'L'/'l' so the id parses as a long
            if (codeId.endsWith("L") || codeId.endsWith("l")) {
                // Removes a single suffix letter, e.g. "1234L" becomes "1234"; "12Ll" keeps "12L",
                // which then fails to parse.
                codeId = codeId.substring(0, codeId.length() - 1);
            }

            SigmobLog.i(getClass().getSimpleName() + " loadAd:" + codeId);

            // An effectively-final copy is needed because codeId is reassigned above and the
            // listener captures it.
            final String finalCodeId = codeId;
            // A non-numeric id such as "abc" makes Long.valueOf throw NumberFormatException, and a
            // null placement id fails at endsWith; both land in the catch below as a load failure
            // with code 0.
            KsScene scene = new KsScene.Builder(Long.valueOf(codeId)).build();
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
                @Override
                public void onError(int i, String s) {

                    SigmobLog.i(adAdapter.getClass().getName() + " onError:" + i + ":" + s);
                    if (getWindVideoAdConnector() != null) {
                        // The SDK code passes through and the message gets the id appended, e.g.
                        // onError(5, "timeout") for id 1234 gives code 5 and "timeout codeId
                        // 1234".
                        WindAdAdapterError error = new WindAdAdapterError(i, s + " codeId " + finalCodeId);
                        getWindVideoAdConnector().adapterDidFailToLoadAd(adAdapter, adStrategy, error);
                    }

                }

                @Override
                public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {

                    SigmobLog.i(adAdapter.getClass().getName() + " onFullScreenVideoAdLoad:" + (list == null ? 0 : list.size()));

                    // Only the first ad of a non-empty list is kept and extras are ignored; a null
                    // or empty list is reported as a load failure with code 0.
                    if (list != null && list.size() > 0) {
                        ksFullScreenVideoAd = list.get(0);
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

                @Override
                public void onRequestResult(int i) {

                    // Only logged; success or failure is decided by onError or
                    // onFullScreenVideoAdLoad.
                    SigmobLog.i(adAdapter.getClass().getSimpleName() + " onRequestResult:" + i);
                }
            });

        } catch (Throwable e) {
            // Catches only synchronous errors from the id handling or the SDK call, not errors
            // raised later inside the callbacks.
            SigmobLog.e("ks loadAd fail:", e);
            if (getWindVideoAdConnector() != null) {
                WindAdAdapterError error = new WindAdAdapterError(0, e.getMessage());
                getWindVideoAdConnector().adapterDidFailToLoadAd(adAdapter, adStrategy, error);
            }
        }
    }

    /**
     * The activity lifecycle hooks below do nothing in this adapter.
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
        // Only drops the reference: no method is called on the ad, and the connector stays set.
        if (ksFullScreenVideoAd != null) {
            ksFullScreenVideoAd = null;
        }
    }

    @Override
    public void presentVideoAd(Activity activity, ViewGroup viewGroup, final ADStrategy adStrategy) {
        try {

            // Unlike loadAd, a trailing 'L' is not removed here; the id is used only in logs and
            // error messages.
            String codeId = adStrategy.getPlacement_id();
            SigmobLog.i(getClass().getSimpleName() + " presentVideoAd:" + codeId);
            final String finalCodeId = codeId;
            // Shows only an ad that is loaded and still enabled; otherwise a not-ready playback
            // failure with code 0 is reported.
            if (ksFullScreenVideoAd != null && ksFullScreenVideoAd.isAdEnable()) {
                // The listener is attached on each present call, so its events report with this
                // call's adStrategy.
                ksFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        SigmobLog.i(adAdapter.getClass().getSimpleName() + " onAdClicked");
                        if (getWindVideoAdConnector() != null) {
                            getWindVideoAdConnector().adapterDidAdClick(adAdapter, adStrategy);
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        SigmobLog.i(adAdapter.getClass().getSimpleName() + " onPageDismiss");

                        if (getWindVideoAdConnector() != null) {
                            // Always passes false as the third argument; the reward adapter passes
                            // its verification flag in this slot.
                            getWindVideoAdConnector().adapterDidCloseAd(adAdapter, adStrategy, false);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        // Skip and play-end events are only logged and reach no connector method.
                        SigmobLog.i(adAdapter.getClass().getSimpleName() + " onSkippedVideo");
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        SigmobLog.i(adAdapter.getClass().getSimpleName() + " onVideoPlayEnd");
                    }

                    @Override
                    public void onVideoPlayError(int i, int i1) {
                        SigmobLog.i(adAdapter.getClass().getSimpleName() + " onVideoPlayError:" + i + ":" + i1);

                        if (getWindVideoAdConnector() != null) {

                            // Both SDK ints are used: the first as the code, the second leading
                            // the message, e.g. (3, 7) for id 1234 gives code 3 and "7 codeId
                            // 1234".
                            WindAdAdapterError error = new WindAdAdapterError(i, i1 + " codeId " + finalCodeId);
                            getWindVideoAdConnector().adapterDidFailToPlayingAd(adAdapter, adStrategy, error);
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        SigmobLog.i(adAdapter.getClass().getSimpleName() + " onVideoPlayStart");

                        if (getWindVideoAdConnector() != null) {
                            getWindVideoAdConnector().adapterDidStartPlayingAd(adAdapter, adStrategy);
                        }
                    }
                });
                // showAd catches its own errors, so the catch below only sees failures from the
                // checks or the listener setup.
                showAd(ksFullScreenVideoAd, activity, adStrategy);
            } else {
                if (getWindVideoAdConnector() != null) {
                    WindAdAdapterError error = new WindAdAdapterError(0, WindAdError.ERROR_SIGMOB_NOT_READY.getMessage());
                    getWindVideoAdConnector().adapterDidFailToPlayingAd(adAdapter, adStrategy, error);
                }
            }
        } catch (Throwable e) {
            // Unlike the catch in loadAd, nothing is logged here; the error goes only to the
            // connector.
            if (getWindVideoAdConnector() != null) {
                WindAdAdapterError error = new WindAdAdapterError(0, e.getMessage());
                getWindVideoAdConnector().adapterDidFailToPlayingAd(adAdapter, adStrategy, error);
            }
        }
    }

    /**
     * Displays the given ad without checking readiness itself; orientation comes from the strategy
     * options, and any thrown error becomes a playback failure.
     */
    public void showAd(KsFullScreenVideoAd ksFullScreenVideoAd, Activity activity, ADStrategy adStrategy) {
        try {
            // Any non-empty playDirection other than "0" means landscape
            Object playDirection = adStrategy.getOptions().get("playDirection");
            // equals compares with String literals, so a non-String value such as an Integer 0 is
            // not equal to "0" and selects landscape; "1" also selects landscape, while a missing
            // key, "" or "0" falls through to the default.
            if (playDirection != null && !playDirection.equals("") && !playDirection.equals("0")) {
                ksFullScreenVideoAd.showFullScreenVideoAd(activity, new KsVideoPlayConfig.Builder().showLandscape(true).build());
            } else {
                // A null config leaves orientation to the SDK's own default.
                ksFullScreenVideoAd.showFullScreenVideoAd(activity, null);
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
