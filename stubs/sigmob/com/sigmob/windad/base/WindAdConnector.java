// A plain stand-in for the Sigmob ad SDK (WindAd), which can't be had here.
package com.sigmob.windad.base;

import com.sigmob.sdk.common.models.ADStrategy;
import com.sigmob.windad.WindAdAdapterError;

/** Where an adapter reports what its ad network did. */
public interface WindAdConnector {
    void adapterDidLoadAdSuccessAd(WindAdAdapter adapter, ADStrategy strategy);

    void adapterDidFailToLoadAd(WindAdAdapter adapter, ADStrategy strategy, WindAdAdapterError error);

    void adapterDidStartPlayingAd(WindAdAdapter adapter, ADStrategy strategy);

    void adapterDidFailToPlayingAd(WindAdAdapter adapter, ADStrategy strategy, WindAdAdapterError error);

    void adapterDidAdClick(WindAdAdapter adapter, ADStrategy strategy);

    void adapterDidSkipAd(WindAdAdapter adapter, ADStrategy strategy);

    void adapterDidCloseAd(WindAdAdapter adapter, ADStrategy strategy, boolean isComplete);
}
