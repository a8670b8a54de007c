/*
 * Wraps an openadsdk full-screen video ad behind the TouTiaoInterstitialAd contract and reports to
 * the AdListener passed in by the owner. loadAd sends an AdSlot request through the proxy's
 * TTAdNative. The SDK then calls onFullScreenVideoAdLoad, which stores the ad, attaches
 * interaction callbacks and reports pre-load success, and later calls onFullScreenVideoCached,
 * which reports load success. showAd plays the stored ad, and its show, click and close events
 * reach the listener through the attached callbacks.
 */
package com.sigmob.toutiao;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.sigmob.sdk.common.models.ADStrategy;
import com.sigmob.windad.WindAdAdapterError;

public class TouTiaoFullScreenVideoAdapter extends TouTiaoInterstitialAd {


    private TTFullScreenVideoAd mTTFullScreenVideoAd;

    /**
     * Strategy fixed at construction. SDK callbacks report with it, while errors caught in loadAd
     * and showAd use the strategy passed to those calls.
     */
    private ADStrategy mADStrategy;

    private AdListener mInterstitialAdListener;


    public TouTiaoFullScreenVideoAdapter(ADStrategy mADStrategy, final AdListener interstitialAdListener) {
        this.mADStrategy = mADStrategy;
        this.mInterstitialAdListener = interstitialAdListener;
    }

    /**
     * Load errors go to onInterstitialAdFailToLoad; nothing is sent when no listener was given.
     */
    private void failToOutWhenLoad(WindAdAdapterError error, ADStrategy current_ad_strategy) {
        if (mInterstitialAdListener != null) {
            mInterstitialAdListener.onInterstitialAdFailToLoad(error, current_ad_strategy);
        }
    }

    /**
     * Show errors go to onInterstitialAdFailToPlaying, also only when a listener exists.
     */
    private void failToOutWhenShow(WindAdAdapterError error, ADStrategy current_ad_strategy) {
        if (mInterstitialAdListener != null) {
            mInterstitialAdListener.onInterstitialAdFailToPlaying(error, current_ad_strategy);
        }
    }

    @Override
    public void destroy() {
        if (mTTFullScreenVideoAd != null) {
            mTTFullScreenVideoAd = null;
        }
    }


    @Override
    public boolean isReady(ADStrategy current_ad_strategy) {
        // True as soon as onFullScreenVideoAdLoad has stored an ad, before
        // onFullScreenVideoCached; TouTiaoInterstitialAdapter keeps its own flag for the cached
        // state.
        return mTTFullScreenVideoAd != null;
    }

    @Override
    public void loadAd(String placementId, final ADStrategy current_ad_strategy) {

        TTAdNative.FullScreenVideoAdListener fullScreenVideoAdListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                failToOutWhenLoad(new WindAdAdapterError(code, message), mADStrategy);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                mTTFullScreenVideoAd = ad;
                //设置广告互动监听回调
                mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        if (mInterstitialAdListener != null) {
                            mInterstitialAdListener.onInterstitialAdStartPlaying(mADStrategy);
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        if (mInterstitialAdListener != null) {
                            mInterstitialAdListener.onInterstitialAdClick(mADStrategy);
                        }

                    }

                    @Override
                    public void onAdClose() {
                        if (mInterstitialAdListener != null) {
                            // The close is always reported with false as its second argument;
                            // onVideoComplete and onSkippedVideo below report nothing.
                            mInterstitialAdListener.onInterstitialAdClose(mADStrategy, false);
                        }
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                });
                //全屏视频的时候，先缓存到本地，全部缓存完成之后才提供给调用者进行展示
                if (mInterstitialAdListener != null) {
                    // This reports pre-load success only; TouTiaoInterstitialAdapter ignores it
                    // and waits for onFullScreenVideoCached.
                    mInterstitialAdListener.onInterstitialAdPreLoadSuccess(mADStrategy);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                // Load success needs a stored ad, so a cache callback without a prior
                // onFullScreenVideoAdLoad is dropped.
                if (mTTFullScreenVideoAd != null) {
                    if (mInterstitialAdListener != null) {
                        mInterstitialAdListener.onInterstitialAdLoadSuccess(mADStrategy);
                    }
                }
            }
        };

        try {

            // The proxy must supply a TTAdNative; if it throws or returns null, the catch below
            // turns that into a load failure.
            TTAdNative mTTAdNative = ToutiaoAdapterProxy.getInstance().getTTAdNative();
            //创建广告请求参数AdSlot
            AdSlot.Builder buider = new AdSlot.Builder()
                    //广告位id
                    .setCodeId(placementId)
                    //是否支持DeepLink
                    .setSupportDeepLink(true)
                    .setUserID("");
            //适配模板渲染配置，如果templateType为空或0，宽高设置为500
            Object templateType = current_ad_strategy.getOptions().get("templateType");
            // Only a missing, empty-string or "0" templateType gets a 500 by 500 accepted size; a
            // value such as "1" leaves the size unset.
            if (templateType == null || templateType.equals("") || templateType.equals("0")) {
                buider.setExpressViewAcceptedSize(500, 500);
            }
            //请求广告,调用loadFullScreenVideoAd异步请求广告，结果回调在onFullScreenVideoAdLoad和onFullScreenVideoCached中;
            mTTAdNative.loadFullScreenVideoAd(buider.build(), fullScreenVideoAdListener);
        } catch (Throwable throwable) {
            // Any Throwable, including a missing options map, becomes a load failure with code 0
            // and the strategy given to this call.
            failToOutWhenLoad(new WindAdAdapterError(0, "TT catch error load " + throwable.getMessage()), current_ad_strategy);
        }

    }

    @Override
    public void showAd(Activity launcherActivity, ADStrategy current_ad_strategy) {
        try {
            // Showing before onFullScreenVideoAdLoad has stored an ad reports a play failure
            // instead.
            if (mTTFullScreenVideoAd != null) {
                //在获取到广告后展示
                mTTFullScreenVideoAd.showFullScreenVideoAd(launcherActivity);
            } else {
                failToOutWhenShow(new WindAdAdapterError(0, "mTTFullScreenVideoAd is null when show"), current_ad_strategy);
            }
        } catch (Throwable throwable) {
            failToOutWhenShow(new WindAdAdapterError(0, "TT catch error when show " + throwable.getMessage()), current_ad_strategy);
        }
    }
}
