/*
 * Keeps one TTAdNative for the process, made by the first initializeSdk and then handed to every
 * adapter through getTTAdNative.
 */
package com.sigmob.toutiao;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.sigmob.sdk.common.models.ADStrategy;

/** Sets up the TouTiao SDK once for all TouTiao adapters and hands out its ad loader. */
public class ToutiaoAdapterProxy {

    private static final ToutiaoAdapterProxy INSTANCE = new ToutiaoAdapterProxy();

    private TTAdNative mTTAdNative;

    public static ToutiaoAdapterProxy getInstance() {
        return INSTANCE;
    }

    public synchronized void initializeSdk(Context context, ADStrategy strategy) {
        // Later calls keep the first loader, whatever context or strategy they bring.
        if (mTTAdNative == null) {
            // Built on the application context, so the loader doesn't keep the calling activity
            // alive.
            mTTAdNative = new TTAdNative(context.getApplicationContext());
        }
    }

    public synchronized boolean isInit() {
        return mTTAdNative != null;
    }

    /**
     * Null until initializeSdk has run.
     */
    public synchronized TTAdNative getTTAdNative() {
        return mTTAdNative;
    }
}
