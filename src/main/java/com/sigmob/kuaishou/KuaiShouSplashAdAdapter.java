/*
 * Adapts the KsAdSDK splash-screen ad to the WindAdAdapter interface. loadAd builds a KsScene from
 * the strategy's placement id and requests a splash ad, with this object as the load listener.
 * onSplashScreenAdLoad stores the returned ad and marks it ready, and presentVideoAd puts the ad's
 * view into the caller's container with this object as the interaction listener. Each SDK callback
 * is forwarded to the WindAdConnector given in initWithAdConnector, with the last strategy seen.
 * The isReady and isCloseToOut flags are reset on each load, so readiness and the close report
 * apply to one ad at a time.
 */
package com.sigmob.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.sigmob.logger.SigmobLog;
import com.sigmob.sdk.common.models.ADStrategy;
import com.sigmob.windad.WindAdAdapterError;
import com.sigmob.windad.WindAdRequest;
import com.sigmob.windad.base.WindAdAdapter;
import com.sigmob.windad.base.WindAdConnector;

public class KuaiShouSplashAdAdapter  extends WindAdAdapter implements
        KsLoadManager.SplashScreenAdListener, KsSplashScreenAd.SplashScreenAdInteractionListener {

    /**
     * Receives the load, play, click, skip and close reports; each forward is skipped while this
     * is null.
     */
    private WindAdConnector mWindAdConnector;
    /**
     * Last strategy passed to initializeSdk, loadAd or presentVideoAd; SDK callbacks carry no
     * strategy, so they report this one.
     */
    private ADStrategy mADStrategy;
    private int adapterVersion = 3100;
    /**
     * Set by onSplashScreenAdLoad, and cleared by loadAd and after a show, so one loaded ad can be
     * presented once.
     */
    private boolean isReady = false;
    private KsSplashScreenAd mKsSplashScreenAd;
    /**
     * Guards handleAdClose so the connector sees one close per load, even though both onAdShowEnd
     * and onSkippedAd lead there.
     */
    private Boolean isCloseToOut = false;

    @Override
    public int getAdapterVersion() {
        return adapterVersion;
    }



    /**
     * Wraps an SDK or local error; exceptions caught in this class use code 0.
     */
    private WindAdAdapterError convertError(int code,String msg)
    {
        return  new WindAdAdapterError(code,msg);
    }


    @Override
    public void initWithAdConnector(WindAdConnector connector) {
        mWindAdConnector = connector;
    }

    @Override
    public void initializeSdk(Context context, ADStrategy strategy) {
        try {
            mADStrategy = strategy;
            // Initialization is delegated to the shared proxy; any Throwable, including a missing
            // SDK class, is only logged, and isInit then reflects the proxy's state.
            KuaiShouAdapterProxy.getInstance().initializeSdk(context,strategy, mWindAdConnector, this);
        }catch (Throwable throwable)
        {
            SigmobLog.e("init ks fail : " + throwable.getMessage());
        }
    }

    @Override
    public boolean isInit() {
        return KuaiShouAdapterProxy.getInstance().isInit();
    }

    @Override
    public boolean isReady(ADStrategy strategy) {
        // Both the flag and a stored ad are needed, because onSplashScreenAdLoad accepts a
        // nullable ad.
        return isReady && mKsSplashScreenAd != null ;
    }

    @Override
    public void loadAd(Activity activity, ViewGroup parentView, WindAdRequest adRequest, ADStrategy strategy) {

        try {

            mADStrategy = strategy;
            isReady = false;
            isCloseToOut = false;

            String placementId = strategy.getPlacement_id();

            // A trailing L or l is dropped so the id parses as a long, e.g. "12345L" becomes
            // "12345". A non-numeric id makes Long.valueOf throw, and the catch below reports that
            // as a load failure with code 0.
            if(placementId.endsWith("L") || placementId.endsWith("l"))
            {
                placementId = placementId.substring(0,placementId.length() -1);
            }

            SigmobLog.i(getClass().getSimpleName() + " loadAd:" + placementId);

            KsScene scene = new KsScene.Builder(Long.valueOf(placementId)).build();

            // The result arrives later through onSplashScreenAdLoad or onError.
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, this);
        }catch (Exception e)
        {
            if(mWindAdConnector != null)
            {
                mWindAdConnector.adapterDidFailToLoadAd(this, strategy, convertError(0,e.getMessage()));
            }
        }
    }

    @Override
    public void presentVideoAd(Activity activity, ViewGroup containerView, ADStrategy strategy) {

        try {
            mADStrategy = strategy;

            if (mKsSplashScreenAd != null){
                // Passing this as the interaction listener routes show, click, skip and end events
                // to the methods below.
                View splashView = mKsSplashScreenAd.getView(activity, this);
                //将返回的splasView添加到我们的容器类中
                containerView.removeAllViews();
                // The view fills the container, which is emptied first so only this ad is shown.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                splashView.setLayoutParams(params);
                containerView.addView(splashView);
                // Cleared after the view is attached, so isReady is false until the next load.
                isReady = false;
            }else
            {
                if(mWindAdConnector != null)
                {
                    mWindAdConnector.adapterDidFailToPlayingAd(this, strategy, convertError(0,"mKsSplashScreenAd is null"));
                }
            }

        }catch (Exception e)
        {
            if(mWindAdConnector != null)
            {
                mWindAdConnector.adapterDidFailToPlayingAd(this, strategy, convertError(0,e.getMessage()));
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
    public void onDestroy(Activity activity) {}

    @Override
    public void destroy() {

        // Dropping the reference makes isReady return false.
        if(mKsSplashScreenAd != null)
            mKsSplashScreenAd = null;
    }


    @Override
    public void onError(int i, String s) {

        SigmobLog.i(getClass().getSimpleName() + " onError: " + i + ":" + s);

        // Load failures are reported with the strategy stored by loadAd.
        if(mWindAdConnector != null)
            mWindAdConnector.adapterDidFailToLoadAd(this, mADStrategy, convertError(i,s));
    }

    @Override
    public void onRequestResult(int i) {

        // Only logged; readiness is driven by onSplashScreenAdLoad.
        SigmobLog.i(getClass().getSimpleName() + " onRequestResult:" + i);

    }

    @Override
    public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {

        SigmobLog.i(getClass().getSimpleName() + " onSplashScreenAdLoad");
        mKsSplashScreenAd = ksSplashScreenAd;
        isReady = true;
        if(mWindAdConnector != null)
            mWindAdConnector.adapterDidLoadAdSuccessAd(this,mADStrategy);
    }

    @Override
    public void onAdClicked() {

        SigmobLog.i(getClass().getSimpleName() + " onAdClicked");

        if(mWindAdConnector != null)
            mWindAdConnector.adapterDidAdClick(this,mADStrategy);
    }

    @Override
    public void onAdShowError(int i, String s) {

        SigmobLog.i(getClass().getSimpleName() + " onAdShowError: " + i + ":" + s);

        if(mWindAdConnector != null)
            mWindAdConnector.adapterDidFailToPlayingAd(this, mADStrategy, convertError(i,s));
    }

    @Override
    public void onAdShowStart() {

        SigmobLog.i(getClass().getSimpleName() + " onAdShowStart");

        if(mWindAdConnector != null)
            mWindAdConnector.adapterDidStartPlayingAd(this,mADStrategy);
    }

    @Override
    public void onAdShowEnd() {

        SigmobLog.i(getClass().getSimpleName() +  " onAdShowEnd");

        handleAdClose();
    }

    @Override
    public void onSkippedAd() {

        SigmobLog.i(getClass().getSimpleName() + " onSkippedAd");

        // The skip is reported before handleAdClose, so the connector sees the skip and then the
        // close.
        if(mWindAdConnector != null)
            mWindAdConnector.adapterDidSkipAd(this,mADStrategy);

        handleAdClose();
    }

    private void handleAdClose()
    {
        // The close is sent with true as its third argument, at most once until loadAd resets the
        // flag.
        if(!isCloseToOut)
        {
            if(mWindAdConnector != null)
            {
                mWindAdConnector.adapterDidCloseAd(this,mADStrategy,true);
            }

            isCloseToOut = true;
        }
    }


}
