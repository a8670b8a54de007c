// A plain stand-in for the Sigmob ad SDK (WindAd), which can't be had here.
package com.sigmob.sdk.common.models;

import java.util.HashMap;
import java.util.Map;

/** One ad network's placement as the mediation hands it to an adapter. */
public class ADStrategy {
    private final String placementId;
    private final Map<String, Object> options;
    private final boolean extraCloseCallBack;

    public ADStrategy(String placementId, Map<String, Object> options, boolean extraCloseCallBack) {
        this.placementId = placementId;
        this.options = options != null ? options : new HashMap<String, Object>();
        this.extraCloseCallBack = extraCloseCallBack;
    }

    public String getPlacement_id() {
        return placementId;
    }

    public Map<String, Object> getOptions() {
        return options;
    }

    public boolean isExtraCloseCallBack() {
        return extraCloseCallBack;
    }
}
