/*
 * Lifecycle adapter that forwards ON_DESTROY from the observed owner to AwardPop.onDestroy and
 * ignores all other events.
 */
package com.drarivio.pati.ui.home.pop;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AwardPop_LifecycleAdapter implements GeneratedAdapter {
    public final AwardPop mReceiver;

    public AwardPop_LifecycleAdapter(AwardPop awardPop) {
        this.mReceiver = awardPop;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        // Calls made with onAny set never reach the receiver. When a logger is passed, onDestroy
        // runs only if the logger approves it, which keeps a repeated dispatch from calling it
        // twice.
        if (!onAny && event == Lifecycle.Event.ON_DESTROY && (!hasLogger || methodCallsLogger.approveCall("onDestroy", 1))) {
            this.mReceiver.onDestroy();
        }
    }
}
