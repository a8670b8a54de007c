/*
 * Adapts openadsdk interstitial-style ads to the WindAdAdapter interface. On each load it picks a
 * TouTiaoInterstitialAd implementation from the strategy's subType option and acts as that
 * implementation's AdListener. loadAd resets the per-ad flags and starts the chosen
 * implementation; its callbacks set isReady on full load and mIsShown on show, and are forwarded
 * to the WindAdConnector. presentVideoAd shows the ad once. When the strategy asks for an extra
 * close callback, onDestroy reports a close when a video activity is destroyed after showing, and
 * mIsCloseToOut stops that path and onInterstitialAdClose from both reporting.
 */
package com.sigmob.toutiao;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.activity.base.TTBaseVideoActivity;
import com.sigmob.logger.SigmobLog;
import com.sigmob.sdk.common.models.ADStrategy;
import com.sigmob.windad.WindAdAdapterError;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.base.WindAdAdapter;
import com.sigmob.windad.base.WindAdConnector;

public class TouTiaoInterstitialAdapter extends WindAdAdapter implements TouTiaoInterstitialAd.AdListener{

    /**
     * Current implementation, replaced by each loadAd and cleared by destroy.
     */
    private TouTiaoInterstitialAd mInterstitialAdapter;

    private WindAdConnector mWindAdConnector;

    private ADStrategy mADStrategy;

    /**
     * Passed as the adapter in every connector call.
     */
    private WindAdAdapter adAdapter = this;

    /**
     * Sent as the completion flag in each close report; loadAd resets it to false.
     */
    private boolean mIsComplete = false;

    /**
     * Set once a close is reported in extra-close-callback mode, so onDestroy and
     * onInterstitialAdClose report at most one close per load.
     */
    private boolean mIsCloseToOut = false;

    /**
     * Set when play starts; onDestroy reports a close only for an ad that was shown.
     */
    private boolean mIsShown = false;

    /**
     * Set only by onInterstitialAdLoadSuccess, and cleared by loadAd and after a show.
     */
    private boolean isReady = false;

    private int adapterVersion = 3100;

    @Override
    public int getAdapterVersion() {
        return adapterVersion;
    }

    @Override
    public void initWithAdConnector(WindAdConnector connector) {
        mWindAdConnector = connector;
    }

    @Override
    public void initializeSdk(Context context, ADStrategy strategy) {

        try {
            mADStrategy = strategy;
            // Failures, including missing SDK classes, are only logged.
            ToutiaoAdapterProxy.getInstance().initializeSdk(context, strategy);
        }catch (Throwable throwable)
        {
            SigmobLog.e("init TT fail : " + throwable.getMessage());
        }
    }

    @Override
    public boolean isInit() {
        return ToutiaoAdapterProxy.getInstance().isInit();
    }

    @Override
    public boolean isReady(ADStrategy strategy) throws IllegalArgumentException {

        try {
            // All three must hold: the load-success flag, a current implementation, and that
            // implementation's own readiness. Any Throwable gives false.
            return isReady && mInterstitialAdapter != null && mInterstitialAdapter.isReady(strategy);
        }catch (Throwable throwable)
        {
            SigmobLog.e("TT isReady catch error",throwable);
            return false;
        }
    }

    @Override
    public void loadAd(Activity activity, ViewGroup parentView, WindAdRequest adRequest, ADStrategy strategy) {

        try {

            mADStrategy = strategy;
            //初始化
            isReady = false;
            mIsComplete = false;
            mIsCloseToOut = false;
            mIsShown = false;

            String slotId = strategy.getPlacement_id();

            // The subType option picks the implementation. A missing or empty value fails the
            // load, and a value that is not a CharSequence throws in the cast below, which the
            // catch reports as a load failure.
            Object adType = strategy.getOptions().get("subType");
            SigmobLog.i(getClass().getSimpleName() + " loadAd " + slotId + " subType " + adType);

            //选择广告请求类型
            if (TextUtils.isEmpty((CharSequence) adType)) {
                WindAdAdapterError error;
                if (mWindAdConnector != null) {
                    error = new WindAdAdapterError(0, "can not get tt adType");
                    getWindVideoAdConnector().adapterDidFailToLoadAd(adAdapter, strategy, error);
                }
                // Returns even without a connector, so no implementation is created for this load.
                return;
            }

            // "1" selects the full-screen video implementation; any other non-empty value selects
            // TouTiaoInteractionAdapter.
            if (adType.equals("1")) {
                //全屏视频
                mInterstitialAdapter = new TouTiaoFullScreenVideoAdapter(strategy, this);
            } else {
                //插屏广告
                mInterstitialAdapter = new TouTiaoInteractionAdapter(strategy, this);
            }

            // The implementation reports back through the AdListener methods below.
            mInterstitialAdapter.loadAd(slotId, strategy);

        }catch (Throwable throwable)
        {
            if (mWindAdConnector != null) {
                WindAdAdapterError error = new WindAdAdapterError(0,  "catch TT loadAd error " + throwable.getMessage());
                getWindVideoAdConnector().adapterDidFailToLoadAd(adAdapter, strategy, error);
            }
        }
    }

    @Override
    public void presentVideoAd(Activity activity, ViewGroup parentView, ADStrategy strategy) {

        try {
            SigmobLog.i(getClass().getSimpleName() + " presentVideoAd " + strategy.getPlacement_id());
            mADStrategy = strategy;

            // Shows only after onInterstitialAdLoadSuccess; isReady is then cleared so the same
            // load is not shown twice.
            if (mInterstitialAdapter != null && isReady) {
                mInterstitialAdapter.showAd(activity, strategy);
                isReady = false;
            } else {
                if (getWindVideoAdConnector() != null) {
                    WindAdAdapterError error = new WindAdAdapterError(0, "成功加载广告后再进行广告展示！");
                    getWindVideoAdConnector().adapterDidFailToPlayingAd(adAdapter,strategy,error);
                }
            }
        }catch (Throwable throwable)
        {
            if (getWindVideoAdConnector() != null) {
                WindAdAdapterError error = new WindAdAdapterError(0, "catch TT presentVideoAd error " +  throwable.getMessage());
                getWindVideoAdConnector().adapterDidFailToPlayingAd(adAdapter,strategy,error);
            }
        }
    }

    @Override
    public void onCreate(Activity activity) {}

    @Override
    public void onStart(Activity activity) {}

    @Override
    public void onPause(Activity activity) {}

    @Override
    public void onResume(Activity activity) {}

    @Override
    public void onStop(Activity activity) {}

    @Override
    public void onDestroy(Activity activity) {

        try {

            SigmobLog.e(getClass().getSimpleName() + " onDestroy " + activity.getClass().getSimpleName());
            // Only strategies that request an extra close callback use the activity-destroy path.
            if (mADStrategy.isExtraCloseCallBack()) {
                String activityName = activity.getClass().getName();
                String packagename = ToutiaoAdapterProxy.getInstance().getTTAdNative().getClass().getName();
                // Example: the class name a.b.c.D gives index 1 and index2 1 (from b.c.D), so the
                // prefix becomes a.b. The destroyed activity must be a TTBaseVideoActivity whose
                // name starts with that prefix.
                int index = packagename.indexOf(".");
                int index2 = packagename.substring(index + 1).indexOf(".");

                // keep only the first two package segments of the SDK class name
                packagename = packagename.substring(0, index + index2 + 1);

                if (activity instanceof TTBaseVideoActivity) {
                    if (activityName.startsWith(packagename)) {
                        if (getWindVideoAdConnector() != null) {
                            // A close is sent only for an ad that started playing and was not
                            // already closed, and it carries the mIsComplete flag.
                            if (!mIsCloseToOut && mIsShown) {
                                getWindVideoAdConnector().adapterDidCloseAd(adAdapter, mADStrategy, mIsComplete);
                                mIsCloseToOut = true;
                            }

                        }
                    }
                }
            }
        }catch (Exception e)
        {
            // Any failure, such as no strategy stored yet, is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void destroy() {
        // Lets the implementation drop its ad, then drops the implementation, so isReady returns
        // false until the next load.
        if(mInterstitialAdapter != null)
        {
            mInterstitialAdapter.destroy();
            mInterstitialAdapter = null;
        }
    }

    private WindAdConnector getWindVideoAdConnector() {
        return mWindAdConnector;
    }

    @Override
    public void onInterstitialAdStartPlaying(ADStrategy current_ad_strategy) {

        // Recorded so onDestroy can tell a shown ad from one that never played.
        mIsShown = true;

        if (getWindVideoAdConnector() != null)
            getWindVideoAdConnector().adapterDidStartPlayingAd(adAdapter, current_ad_strategy);

    }

    @Override
    public void onInterstitialAdFailToPlaying(WindAdAdapterError error, ADStrategy current_ad_strategy) {

        if (getWindVideoAdConnector() != null)
            getWindVideoAdConnector().adapterDidFailToPlayingAd(adAdapter, current_ad_strategy, error);

    }

    @Override
    public void onInterstitialAdFailToLoad(WindAdAdapterError error, ADStrategy current_ad_strategy) {

        if (getWindVideoAdConnector() != null)
            getWindVideoAdConnector().adapterDidFailToLoadAd(adAdapter, current_ad_strategy, error);

    }

    @Override
    public void onInterstitialAdLoadSuccess(ADStrategy current_ad_strategy) {

        if (mInterstitialAdapter != null) {
            // Readiness is set only while an implementation exists, so a success arriving after
            // destroy is not reported.
            isReady = true;
            if (getWindVideoAdConnector() != null)
                getWindVideoAdConnector().adapterDidLoadAdSuccessAd(adAdapter, current_ad_strategy);

        }

    }

    /**
     * Pre-load is ignored; for full-screen video, readiness waits for the cached callback.
     */
    @Override
    public void onInterstitialAdPreLoadSuccess(ADStrategy current_ad_strategy) {

    }

    @Override
    public void onInterstitialAdClick(ADStrategy current_ad_strategy) {

        if (getWindVideoAdConnector() != null)
            getWindVideoAdConnector().adapterDidAdClick(adAdapter, current_ad_strategy);

    }

    @Override
    public void onInterstitialAdClose(ADStrategy current_ad_strategy, boolean isComplete) {
        // In extra-close-callback mode, mIsCloseToOut stops this path and onDestroy from reporting
        // the same ad twice; otherwise each close is forwarded. Both paths send mIsComplete, not
        // the isComplete argument.
        if (mADStrategy.isExtraCloseCallBack()) {
            //特殊处理
            if (getWindVideoAdConnector() != null) {
                if (!mIsCloseToOut) {
                    getWindVideoAdConnector().adapterDidCloseAd(adAdapter, current_ad_strategy, mIsComplete);
                    mIsCloseToOut = true;
                }

            }

        } else {

            if (getWindVideoAdConnector() != null)
                getWindVideoAdConnector().adapterDidCloseAd(adAdapter, current_ad_strategy, mIsComplete);

        }
    }



}
