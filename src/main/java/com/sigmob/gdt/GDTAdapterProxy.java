/*
 * Keeps one process-wide mark, shared by every caller through getInstance, of whether GDT setup
 * ran.
 */
package com.sigmob.gdt;

import android.content.Context;

import com.sigmob.sdk.common.models.ADStrategy;

/** Sets up the GDT SDK once for all GDT adapters. */
public class GDTAdapterProxy {

    private static final GDTAdapterProxy INSTANCE = new GDTAdapterProxy();

    private boolean mInit;

    public static GDTAdapterProxy getInstance() {
        return INSTANCE;
    }

    /**
     * Any non-null context sets the mark and a null one clears it again; strategy is not read.
     */
    public synchronized void initializeSdk(Context context, ADStrategy strategy) {
        mInit = context != null;
    }

    public synchronized boolean isInit() {
        return mInit;
    }
}
