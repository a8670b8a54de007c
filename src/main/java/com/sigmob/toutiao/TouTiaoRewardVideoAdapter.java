/*
 * Adapts a reward-video ad from the bytedance open ad SDK to the Sigmob WindAdConnector callbacks.
 * The connector is set with initWithAdConnector and the SDK is set up through the shared
 * ToutiaoAdapterProxy before loadAd is called. loadAd builds an AdSlot and requests the ad
 * asynchronously. The loaded ad is stored, but it only counts as ready once the SDK reports the
 * video cached. presentVideoAd shows the ready ad once. Playback events, the reward result and a
 * single close report flow back through the connector, using flags that loadAd resets.
 */
package com.sigmob.toutiao;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.activity.base.TTBaseVideoActivity;
import com.sigmob.logger.SigmobLog;
import com.sigmob.sdk.common.models.ADStrategy;
import com.sigmob.windad.WindAdAdapterError;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.base.WindAdAdapter;
import com.sigmob.windad.base.WindAdConnector;

public class TouTiaoRewardVideoAdapter extends WindAdAdapter {

	/**
	 * Captured by the anonymous listeners below so they pass the outer adapter to the connector;
	 * inside those listeners, this would refer to the listener itself.
	 */
	private WindAdAdapter adAdapter = this;
	private TTRewardVideoAd ttRewardVideoAd;
	private int adapterVersion = 3100;
	private WindAdConnector mWindAdConnector;
	private ADStrategy mADStrategy;
	/**
	 * True only between onRewardVideoCached and the next presentVideoAd, and reset to false by
	 * each loadAd.
	 */
	private boolean isReady = false;
	/**
	 * Holds the last rewardVerify value from onRewardVerify and is passed as the completion result
	 * when the close is reported.
	 */
	private boolean mIsComplete = false;
	/**
	 * Set once a close has been reported while the extra close callback is enabled, so that
	 * onAdClose and onDestroy together report at most one close per load.
	 */
	private boolean mIsCloseToOut = false;
	private boolean mIsShown = false;


	private WindAdConnector getWindVideoAdConnector() {
		return mWindAdConnector;
	}

	@Override
	public void destroy() {
		// Only the SDK ad reference is dropped; isReady may stay true, but isReady() also requires
		// a non-null ad, so it then returns false.
		if (ttRewardVideoAd != null){
			ttRewardVideoAd =null;
		}
	}

	@Override
	public int getAdapterVersion() {
		return adapterVersion;
	}

	@Override
	public void initWithAdConnector(WindAdConnector connector) {
		this.mWindAdConnector = connector;
	}


	@Override
	public void initializeSdk(Context context,
							  ADStrategy adStrategy) {
		// Any Throwable from SDK setup is only logged, so a failed init does not propagate and
		// later calls must check isInit().
		try {
			mADStrategy = adStrategy;
			ToutiaoAdapterProxy.getInstance().initializeSdk(context,adStrategy);
		} catch (Throwable e) {
			SigmobLog.e("init tt fail : "+e.getMessage());
		}
	}

	@Override
	public boolean isInit() {
		return ToutiaoAdapterProxy.getInstance().isInit();
	}


	@Override
	public boolean isReady(ADStrategy adStrategy) {
		try {
			// Both conditions are needed because a loaded ad is not playable until its video is
			// cached.
			if (isReady && ttRewardVideoAd != null){
				return true;
			}
		} catch (Throwable e) {
			SigmobLog.e("rewardedAd isReady", e);
		}
		return false;
	}


	@Override
	public void loadAd(Activity activity, ViewGroup container,
					   WindAdRequest request, ADStrategy adStrategy) {
		try {

			this.mADStrategy = adStrategy;
			// Per-load state is reset here so flags left by a previous ad cannot suppress this
			// ad's close report or carry over its reward result.
			isReady = false;
			mIsComplete = false;
			mIsCloseToOut = false;
			mIsShown = false;
			String codeId = adStrategy.getPlacement_id();
			SigmobLog.i(getClass().getSimpleName() + " loadAd " + codeId);

			TTAdNative.RewardVideoAdListener rewardVideoAdListener = new TTAdNative.RewardVideoAdListener() {

				@Override
				public void onError(int i, String s) {
					SigmobLog.i(adAdapter.getClass().getSimpleName() + " onError()");
					if (getWindVideoAdConnector() != null) {
						// The placement id is appended to the SDK message so the failing code can
						// be identified in the reported error.
						WindAdAdapterError error = new WindAdAdapterError(i, s + " codeId " + codeId);
						getWindVideoAdConnector().adapterDidFailToLoadAd(adAdapter, adStrategy, error);
					}
				}

				@Override
				public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
					SigmobLog.i(adAdapter.getClass().getSimpleName() + " onRewardVideoAdLoad()");
					// Storing the ad does not signal success to the connector; that waits for
					// onRewardVideoCached.
					ttRewardVideoAd = ad;
					ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

						@Override
						public void onAdShow() {
							mIsShown = true;
							SigmobLog.i(adAdapter.getClass().getSimpleName() + " onAdShow()");
							if (getWindVideoAdConnector() != null) {
								getWindVideoAdConnector().adapterDidStartPlayingAd(adAdapter, adStrategy);
							}
						}

						@Override
						public void onAdVideoBarClick() {
							SigmobLog.i(adAdapter.getClass().getSimpleName() + " onAdVideoBarClick()");
							if (getWindVideoAdConnector() != null) {
								getWindVideoAdConnector().adapterDidAdClick(adAdapter, adStrategy);
							}
						}

						@Override
						public void onAdClose() {
							SigmobLog.i(adAdapter.getClass().getSimpleName() + " onAdClose()");
							// With the extra close callback enabled, onDestroy may also report the
							// close, so mIsCloseToOut makes whichever runs first the only report.
							// Without that option, every onAdClose call is reported.
							if (mADStrategy.isExtraCloseCallBack()) {
								if (getWindVideoAdConnector() != null && !mIsCloseToOut) {
									getWindVideoAdConnector().adapterDidCloseAd(adAdapter, adStrategy, mIsComplete);
									//填写是否发放成功
									mIsCloseToOut = true;
								}
							} else {
								if (getWindVideoAdConnector() != null) {
									getWindVideoAdConnector().adapterDidCloseAd(adAdapter, adStrategy, mIsComplete);
									//填写是否发放成功
								}
							}
						}

						@Override
						public void onVideoComplete() {
							SigmobLog.i(adAdapter.getClass().getSimpleName() + " onVideoComplete()");
						}

						@Override
						public void onVideoError() {
							SigmobLog.i(adAdapter.getClass().getSimpleName() + " onVideoError()");
							if (getWindVideoAdConnector() != null) {
								WindAdAdapterError error = new WindAdAdapterError(0, "tt onVideoError codeId " + codeId);
								getWindVideoAdConnector().adapterDidFailToPlayingAd(adAdapter, adStrategy, error);
							}
						}

						@Override
						public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String message) {
							SigmobLog.i(adAdapter.getClass().getSimpleName() + " onRewardVerify " + rewardVerify);
							// A later call overwrites an earlier one, so the close report carries
							// the most recent verification result.
							mIsComplete = rewardVerify;
						}

						@Override
						public void onSkippedVideo() {
							SigmobLog.i(adAdapter.getClass().getSimpleName() + " onSkippedVideo()");
						}
					});
					ttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
						@Override
						public void onIdle() {

						}

						@Override
						public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

						}

						@Override
						public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

						}

						@Override
						public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

						}

						@Override
						public void onDownloadFinished(long totalBytes, String fileName, String appName) {

						}

						@Override
						public void onInstalled(String fileName, String appName) {

						}
					});
				}

				@Override
				public void onRewardVideoCached() {
					SigmobLog.i(adAdapter.getClass().getSimpleName() + " onRewardVideoCached()");
					// Success is only reported if onRewardVideoAdLoad already stored an ad, which
					// keeps isReady consistent with isReady(ad != null).
					if (ttRewardVideoAd != null) {
						isReady = true;
						if (getWindVideoAdConnector() != null) {
							getWindVideoAdConnector().adapterDidLoadAdSuccessAd(adAdapter, adStrategy);
						}
					}
				}
			};


			TTAdNative mTTAdNative = ToutiaoAdapterProxy.getInstance().getTTAdNative();
			AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId)
					.setSupportDeepLink(true)
					.setUserID("");

			// Object.equals compares against the String literals, so the size is set only for a
			// missing value, "" or the string "0"; a non-String value such as the Integer 0 does
			// not match.
			Object templatetype = adStrategy.getOptions().get("templateType");
			if (templatetype == null || templatetype.equals("") || templatetype.equals("0")) {
				builder.setExpressViewAcceptedSize(500, 500);
			}

			// The request is asynchronous, and every outcome arrives through
			// rewardVideoAdListener.
			mTTAdNative.loadRewardVideoAd(builder.build(), rewardVideoAdListener);

		} catch (Throwable e) {
			SigmobLog.e("tt load ", e);
			if (getWindVideoAdConnector() != null) {
				// A Throwable raised while building or sending the request is reported as a load
				// failure carrying the exception message.
				WindAdAdapterError error = new WindAdAdapterError(0, e.getMessage());
				getWindVideoAdConnector().adapterDidFailToLoadAd(adAdapter, adStrategy, error);
			}
		}
	}

	@Override
	public void onDestroy(Activity activity) {
		try {

			SigmobLog.e(getClass().getSimpleName() + " onDestroy " + activity.getClass().getSimpleName());
			// If no ad was ever loaded, mADStrategy may be null; the resulting
			// NullPointerException is caught below and only printed.
			if (mADStrategy.isExtraCloseCallBack()) {

				String currentActivityName = activity.getClass().getName();

				TTAdNative mTTAdNative = ToutiaoAdapterProxy.getInstance().getTTAdNative();
				String ttAdNativeName = mTTAdNative.getClass().getName();

				// package prefix made of the first two segments of the SDK class name
				int fisrtDotIndex = ttAdNativeName.indexOf(".");
				// The index is relative to the text after the first dot. For the name
				// "com.example.Impl", fisrtDotIndex is 3 and secondDot is 7, so the prefix is
				// substring(0, 11), which gives "com.example".
				int secondDot = ttAdNativeName.substring(fisrtDotIndex + 1).indexOf(".");
				String ttClassPackageName = ttAdNativeName.substring(0, fisrtDotIndex + secondDot + 1);

				// Only destruction of an SDK video activity whose class lies in the same package
				// prefix as the SDK's TTAdNative implementation is treated as the ad closing.
				if (activity instanceof TTBaseVideoActivity && currentActivityName.startsWith(ttClassPackageName)) {
					// mIsShown keeps an activity destroyed before onAdShow from producing a close
					// report.
					if (getWindVideoAdConnector() != null && !mIsCloseToOut && mIsShown) {
						getWindVideoAdConnector().adapterDidCloseAd(adAdapter, mADStrategy, mIsComplete);
						//填写是否发放成功
						mIsCloseToOut = true;
					}
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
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
	public void onStart(Activity activity) {

	}

	@Override
	public void onStop(Activity activity) {

	}



	@Override
	public void presentVideoAd(final Activity context, ViewGroup container,
							   ADStrategy adStrategy) {
		try {

			SigmobLog.i(getClass().getSimpleName() + " presentVideoAd " + adStrategy.getPlacement_id());
			this.mADStrategy = adStrategy;


			if (ttRewardVideoAd != null && isReady) {
				ttRewardVideoAd.showRewardVideoAd (context);
				// Clearing readiness right after showing means the same ad cannot be presented
				// twice; another loadAd and cache cycle is required.
				isReady = false;
			} else {
				// Presenting before the ad is cached, or after destroy, is reported as a playback
				// failure rather than ignored.
				if (getWindVideoAdConnector() != null) {
					WindAdAdapterError error = new WindAdAdapterError(0, "成功加载广告后再进行广告展示！");
					getWindVideoAdConnector().adapterDidFailToPlayingAd(adAdapter, adStrategy, error);
				}
			}
		} catch (Throwable e) {
			SigmobLog.e("tt show ", e);
			if (getWindVideoAdConnector() != null) {
				// A Throwable thrown while showing is reported as a playback failure with the
				// exception message.
				WindAdAdapterError error = new WindAdAdapterError(0, e.getMessage());
				getWindVideoAdConnector().adapterDidFailToPlayingAd(adAdapter, adStrategy, error);
			}

		}
	}
}
