/*
 * Keeps one process-wide mark, shared by all callers through getInstance, of whether Kuaishou
 * setup ran.
 */
package com.sigmob.kuaishou;

import android.content.Context;

import com.sigmob.sdk.common.models.ADStrategy;
import com.sigmob.windad.base.WindAdAdapter;
import com.sigmob.windad.base.WindAdConnector;

/** Sets up the Kuaishou SDK once for all Kuaishou adapters. */
public class KuaiShouAdapterProxy {

    private static final KuaiShouAdapterProxy INSTANCE = new KuaiShouAdapterProxy();

    private boolean mInit;

    public static KuaiShouAdapterProxy getInstance() {
        return INSTANCE;
    }

    /**
     * Only the context counts: non-null sets the mark and null clears it; strategy, connector and
     * adapter are not read here.
     */
    public synchronized void initializeSdk(Context context, ADStrategy strategy, WindAdConnector connector, WindAdAdapter adapter) {
        mInit = context != null;
    }

    public synchronized boolean isInit() {
        return mInit;
    }
}
