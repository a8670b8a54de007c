/*
 * Adapts the GDT unified interstitial SDK to the WindAdAdapter contract. loadAd resets per-ad
 * state and creates a UnifiedInterstitialAD whose listener turns SDK callbacks into
 * WindAdConnector calls. It then applies video options from the strategy's option map and uses
 * updateStatus to pick full-screen or plain loading from the "subType" option. presentVideoAd
 * shows the ad only after onADReceive has set isReady. A close can be reported from onADClosed, or
 * from onDestroy once the last SDK ADActivity is gone. initWithAdConnector must come before
 * loading, since every report is dropped while the connector is null.
 */
package com.sigmob.gdt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.sigmob.logger.SigmobLog;
import com.sigmob.sdk.common.models.ADStrategy;
import com.sigmob.windad.WindAdAdapterError;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.base.WindAdAdapter;
import com.sigmob.windad.base.WindAdConnector;

import java.util.Map;

public class GDTInterstitialAdapter extends WindAdAdapter {
    /**
     * Holds the last strategy passed to initializeSdk, loadAd or presentVideoAd. onADClosed and
     * onDestroy read it to check isExtraCloseCallBack.
     */
    private ADStrategy mADStrategy;
    /**
     * Set once a close has been reported, so onADClosed and onDestroy do not both report the same
     * ad; loadAd clears it.
     */
    private boolean mIsCloseToOut;
    /**
     * Sent as the completion flag in every close report; loadAd clears it.
     */
    private boolean mIsComplete;
    private WindAdConnector mWindAdConnector;
    private WindAdAdapter adAdapter = this;
    /**
     * Turns true only in onADReceive. It gates isReady() and presentVideoAd, and in onNoAD it
     * decides whether an error counts as a load or a playback failure.
     */
    private boolean isReady;
    /**
     * Set by updateStatus from subType: true selects loadFullScreenAD and showFullScreenAD, false
     * selects loadAD and show.
     */
    private boolean isVideoInterstitial;
    private UnifiedInterstitialAD unifiedInterstitialAD;
    private int adapterVersion = 3100;
    /**
     * Counts live SDK ADActivity instances; onCreate raises it, onDestroy lowers it, and reaching
     * zero triggers the fallback close report.
     */
    private int onCreate = 0;
    /**
     * Set by onADOpened; onDestroy reports a close only if the ad was actually opened.
     */
    private boolean mIsShown = false;

    /**
     * Reports a load failure, or does nothing if no connector is attached yet.
     */
    private void failToLoad(ADStrategy adStrategy, WindAdAdapterError windAdAdapterError) {
        if (this.mWindAdConnector != null) {
            this.mWindAdConnector.adapterDidFailToLoadAd(this.adAdapter, adStrategy,windAdAdapterError);
        }
    }

    private void failToPlaying(ADStrategy adStrategy, WindAdAdapterError windAdAdapterError) {
        if (this.mWindAdConnector != null) {
            this.mWindAdConnector.adapterDidFailToPlayingAd(this.adAdapter, adStrategy,windAdAdapterError);
        }
    }

    /**
     * Reads playback settings from the strategy's option map. Empty or unrecognised values leave
     * that builder setting untouched.
     */
    private void setVideoOption(UnifiedInterstitialAD ad, ADStrategy adStrategy) {
        Map<String, Object> options = adStrategy.getOptions();
        Object aPPM = options.get("autoPlayPolicy");
        Object aPM = options.get("autoPlayMuted");
        Object dPM = options.get("detailPageMuted");

        VideoOption.Builder builderD = new VideoOption.Builder();
        // Maps WIFI, ALWAYS and NEVER to policies 0, 1 and 2, and any other string sets nothing.
        if (!TextUtils.isEmpty((CharSequence) aPPM)) {
            if (aPPM.equals("WIFI")) {
                builderD.setAutoPlayPolicy(0);
            } else if (aPPM.equals("ALWAYS")) {
                builderD.setAutoPlayPolicy(1);
            } else if (aPPM.equals("NEVER")) {
                builderD.setAutoPlayPolicy(2);
            }
        }
        // For both mute options, "1" mutes, "0" unmutes, and any other value is ignored.
        if (!TextUtils.isEmpty((CharSequence) aPM)) {
            if (aPM.equals("1")) {
                builderD.setAutoPlayMuted(true);
            } else if (aPM.equals("0")) {
                builderD.setAutoPlayMuted(false);
            }
        }
        if (!TextUtils.isEmpty((CharSequence) dPM)) {
            if (dPM.equals("1")) {
                builderD.setDetailPageMuted(true);
            } else if (dPM.equals("0")) {
                builderD.setDetailPageMuted(false);
            }
        }
        ad.setVideoOption(builderD.build());

        Object MinVD = options.get("minVideoDuration");
        Object MaxVD = options.get("maxVideoDuration");


        // The duration range is applied only when both bounds are present.
        if (!TextUtils.isEmpty((CharSequence) MinVD) && !TextUtils.isEmpty((CharSequence) MaxVD)) {
            try {
                int minVD = Integer.parseInt((String)MinVD);
                int MaxVD2 = Integer.parseInt((String)MaxVD);
                // Both bounds are kept only if min is at least 5 and max at most 60. For example,
                // min 10 with max 30 is applied, while min 3 or max 90 leaves both unset.
                if (!(minVD < 5 || MaxVD2 > 60)) {
                    ad.setMinVideoDuration(minVD);
                    ad.setMaxVideoDuration(MaxVD2);
                }
            } catch (Exception e) {
                // A non-numeric bound such as "abc" makes parseInt throw, and the range falls back
                // to 5 to 60.
                ad.setMinVideoDuration(5);
                ad.setMaxVideoDuration(60);
            }
        }
        ad.setVideoPlayPolicy(1);
    }



    @Override
    public void destroy() {

        // Closing, destroying and then nulling the field makes a later isReady or presentVideoAd
        // see no ad, so it reports not ready or a failure instead of touching a released object.
        if (this.unifiedInterstitialAD != null) {
            this.unifiedInterstitialAD.close();
            this.unifiedInterstitialAD.destroy();
            this.unifiedInterstitialAD = null;
        }
    }

    @Override
    public int getAdapterVersion() {
        return this.adapterVersion;
    }

    @Override
    public void initWithAdConnector(WindAdConnector windAdConnector) {
        this.mWindAdConnector = windAdConnector;
    }

    @Override
    public void initializeSdk(Context context, ADStrategy adStrategy) {
        this.mADStrategy = adStrategy;
        // SDK setup goes to the shared GDTAdapterProxy singleton, and isInit reads its state from
        // there.
        GDTAdapterProxy.getInstance().initializeSdk(context, adStrategy);
    }

    @Override
    public boolean isInit() {
        return GDTAdapterProxy.getInstance().isInit();
    }

    @Override
    public boolean isReady(ADStrategy adStrategy) {
        try {
            // Readiness needs both the received flag and a live ad object; any exception is logged
            // and counts as not ready.
            if (!this.isReady) {
                SigmobLog.e("GDT isReady false ");
                return false;
            } else if (this.unifiedInterstitialAD != null) {
                return true;
            } else {
                SigmobLog.e("GDT isReady false unifiedInterstitialAD is null ");
                return false;
            }
        } catch (Throwable th) {
            SigmobLog.e("GDT isReady error", th);
            return false;
        }
    }



    @Override
    public void loadAd(Activity activity, ViewGroup viewGroup, WindAdRequest windAdRequest, final ADStrategy adStrategy) {
        try {
            this.mADStrategy = adStrategy;
            // All per-ad flags are cleared first, so a close reported for the previous ad does not
            // suppress the report for this one.
            this.isReady = false;
            this.mIsComplete = false;
            this.mIsCloseToOut = false;
            this.mIsShown = false;

            // Without an activity the SDK object cannot be built. The failure goes to the
            // connector if one exists, and the call returns either way.
            if (activity == null) {
                if (this.mWindAdConnector != null) {
                    WindAdAdapterError windAdAdapterError = new WindAdAdapterError(0, getClass().getSimpleName() + " loadAd need activity");
                    this.mWindAdConnector.adapterDidFailToLoadAd(this.adAdapter, adStrategy,windAdAdapterError);
                    return;
                }
                return;
            }

            String placementId = adStrategy.getPlacement_id();
            SigmobLog.i(getClass().getSimpleName() + " loadAd " + placementId);

            // The listener's callbacks capture this call's adStrategy for their reports, while
            // onADClosed reads the field mADStrategy for its close-callback check.
            this.unifiedInterstitialAD = new UnifiedInterstitialAD(activity, placementId, new UnifiedInterstitialADListener() {
                public void onADClicked() {
                    SigmobLog.i(GDTInterstitialAdapter.this.adAdapter.getClass().getSimpleName() + " onADClicked()");
                    if (GDTInterstitialAdapter.this.mWindAdConnector != null) {
                        GDTInterstitialAdapter.this.mWindAdConnector.adapterDidAdClick(GDTInterstitialAdapter.this.adAdapter, adStrategy);
                    }
                }

                public void onADClosed() {
                    SigmobLog.i(GDTInterstitialAdapter.this.adAdapter.getClass().getSimpleName() + " onADClosed()");

                    // With the extra close callback enabled, the close is reported at most once
                    // per load, because onDestroy may already have sent it. Otherwise every
                    // onADClosed is forwarded.
                    if (GDTInterstitialAdapter.this.mADStrategy.isExtraCloseCallBack()) {
                        if (GDTInterstitialAdapter.this.mWindAdConnector != null && !GDTInterstitialAdapter.this.mIsCloseToOut) {
                            GDTInterstitialAdapter.this.mWindAdConnector.adapterDidCloseAd(GDTInterstitialAdapter.this.adAdapter, adStrategy, GDTInterstitialAdapter.this.mIsComplete);
                            GDTInterstitialAdapter.this.mIsCloseToOut = true;

                        }
                        return;
                    }
                    if (GDTInterstitialAdapter.this.mWindAdConnector != null) {
                        GDTInterstitialAdapter.this.mWindAdConnector.adapterDidCloseAd(GDTInterstitialAdapter.this.adAdapter, adStrategy, GDTInterstitialAdapter.this.mIsComplete);
                    }

                }

                public void onADExposure() {
                    SigmobLog.i(GDTInterstitialAdapter.this.adAdapter.getClass().getSimpleName() + " onADExposure()");
                    // Exposure is reported to the connector as the start of playback.
                    if (GDTInterstitialAdapter.this.mWindAdConnector != null) {
                        GDTInterstitialAdapter.this.mWindAdConnector.adapterDidStartPlayingAd(GDTInterstitialAdapter.this.adAdapter, adStrategy);
                    }

                }

                public void onADLeftApplication() {
                    SigmobLog.i(GDTInterstitialAdapter.this.adAdapter.getClass().getSimpleName() + " onADLeftApplication()");
                }

                public void onADOpened() {
                    GDTInterstitialAdapter.this.mIsShown = true;
                    SigmobLog.i(GDTInterstitialAdapter.this.adAdapter.getClass().getSimpleName() + " onADOpened()");

                }

                public void onADReceive() {

                    SigmobLog.i(GDTInterstitialAdapter.this.adAdapter.getClass().getSimpleName() + " onADReceive()");
                    if (GDTInterstitialAdapter.this.mWindAdConnector != null) {
                        // isReady is set before the success callback, so a connector that checks
                        // isReady() inside that callback sees true. With no connector, the flag
                        // stays false.
                        GDTInterstitialAdapter.this.isReady = true;
                        GDTInterstitialAdapter.this.mWindAdConnector.adapterDidLoadAdSuccessAd(GDTInterstitialAdapter.this.adAdapter, adStrategy);
                    }

                }

                public void onNoAD(AdError adError) {
                    SigmobLog.i(GDTInterstitialAdapter.this.adAdapter.getClass().getSimpleName() + " onNoAD " + adError.getErrorCode() + ":" + adError.getErrorMsg());
                    WindAdAdapterError windAdAdapterError = new WindAdAdapterError(adError.getErrorCode(), adError.getErrorMsg());
                    // An error after onADReceive counts as a playback failure, and an error before
                    // it counts as a load failure.
                    if (GDTInterstitialAdapter.this.isReady) {
                        GDTInterstitialAdapter.this.failToPlaying(adStrategy, windAdAdapterError);
                    } else {
                        GDTInterstitialAdapter.this.failToLoad(adStrategy, windAdAdapterError);
                    }

                }

                public void onVideoCached() {
                    SigmobLog.i(GDTInterstitialAdapter.this.adAdapter.getClass().getSimpleName() + " onVideoCached()");

                }
            }, null);
            // Options and subType are applied after the SDK object exists and before loading
            // starts, because updateStatus sets the flag that picks the load method below.
            setVideoOption(this.unifiedInterstitialAD, adStrategy);
            updateStatus(adStrategy, true);
            if (this.isVideoInterstitial) {
                this.unifiedInterstitialAD.loadFullScreenAD();
            } else {
                this.unifiedInterstitialAD.loadAD();
            }
        } catch (Throwable th) {
            SigmobLog.i(getClass().getSimpleName() + " loadAd catch throwable " + th.getMessage());

            // Any throwable during setup is reported as a load failure with code 0 and the
            // throwable's message.
            failToLoad(adStrategy, new WindAdAdapterError(0, getClass().getSimpleName() + " loadAd catch throwable " + th.getMessage()));
        }
    }

    @Override
    public void onCreate(Activity activity) {
        String name = activity.getClass().getName();

        // Only SDK ADActivity instances whose class name starts with com.qq.e.ads are counted, so
        // the app's own activities leave the count unchanged.
        if (activity instanceof ADActivity && name.startsWith("com.qq.e.ads")) {
            this.onCreate++;
            SigmobLog.e(getClass().getSimpleName() + " onCreate " + activity.getClass().getSimpleName() + "-" + this.onCreate);
        }

    }

    @Override
    public void onDestroy(Activity activity) {
        try {

            String name = activity.getClass().getName();
            if (activity instanceof ADActivity && name.startsWith("com.qq.e.ads")) {
                this.onCreate--;

                SigmobLog.e(getClass().getSimpleName() + " onDestroy " + activity.getClass().getSimpleName() + "-" + this.onCreate);
                // This is the fallback close report, made when the last SDK activity goes away,
                // and only if the ad was opened and no close has been reported yet. For example,
                // with two ADActivity instances the count is 2: the first destroy leaves 1 and
                // does nothing, and the second reaches 0 and reports.
                if (mADStrategy.isExtraCloseCallBack() && this.onCreate == 0) {
                    if (!(this.mWindAdConnector == null || this.mIsCloseToOut || !this.mIsShown)) {
                        this.mWindAdConnector.adapterDidCloseAd(this.adAdapter, this.mADStrategy, this.mIsComplete);
                        this.mIsCloseToOut = true;
                        this.onCreate = 0;
                    }

                }
            }
        }catch (Exception e){e.printStackTrace();}
    }


    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }


    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {
    }



    @Override
    public void presentVideoAd(Activity activity, ViewGroup viewGroup, ADStrategy adStrategy) {
        try {
            this.mADStrategy = adStrategy;
            SigmobLog.i(getClass().getSimpleName() + " presentVideoAd " + this.mADStrategy.getPlacement_id());
            // Showing requires a completed load; otherwise a playback failure is reported and
            // nothing is shown.
            if (!this.isReady || this.unifiedInterstitialAD == null ) {
                failToPlaying(adStrategy, new WindAdAdapterError(0, "成功加载广告后再进行广告展示！"));
                return;
            }
            // subType is read again so the show method matches the strategy passed here. If it is
            // empty, the failure is reported as a playback failure rather than a load failure.
            updateStatus(adStrategy, false);

            if (this.isVideoInterstitial) {
                this.unifiedInterstitialAD.showFullScreenAD(activity);
            } else {
                this.unifiedInterstitialAD.show(activity);
            }
        } catch (Throwable th) {
            failToPlaying(adStrategy, new WindAdAdapterError(0, getClass().getSimpleName() + " catch " + th.getMessage()));

        }
    }

    /**
     * z picks how a missing subType is reported: true during loading gives a load failure, and
     * false during presenting gives a playback failure.
     */
    public void updateStatus(ADStrategy adStrategy, boolean z) {
        Map<String, Object> options = adStrategy.getOptions();

        Object typeObj = options.get("subType");
        SigmobLog.i(getClass().getSimpleName() + " subType: " + typeObj);
        if (TextUtils.isEmpty((CharSequence) typeObj)) {
            WindAdAdapterError windAdAdapterError = new WindAdAdapterError(0, "can not get gdt adType");
            if (z) {
                failToLoad(adStrategy, windAdAdapterError);
            } else {
                failToPlaying(adStrategy, windAdAdapterError);
            }
        } else if (typeObj.equals("1")) {
            // Only the exact string "1" marks a video interstitial; any other non-empty value
            // selects the plain interstitial.
            this.isVideoInterstitial = true;
        } else {
            this.isVideoInterstitial = false;
        }
    }
}
