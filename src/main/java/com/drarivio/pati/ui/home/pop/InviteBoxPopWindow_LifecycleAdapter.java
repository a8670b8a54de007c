/*
 * Connects InviteBoxPopWindow to a lifecycle: when the observed owner reaches ON_DESTROY, the
 * adapter calls the window's onDestroy, and every other event passes through untouched.
 */
package com.drarivio.pati.ui.home.pop;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class InviteBoxPopWindow_LifecycleAdapter implements GeneratedAdapter {
    public final InviteBoxPopWindow mReceiver;

    public InviteBoxPopWindow_LifecycleAdapter(InviteBoxPopWindow inviteBoxPopWindow) {
        this.mReceiver = inviteBoxPopWindow;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        // Calls made with onAny set are skipped because the receiver only reacts to ON_DESTROY. A
        // non-null logger must approve "onDestroy" first, so the same dispatch cannot call it
        // twice.
        if (!onAny && event == Lifecycle.Event.ON_DESTROY && (!hasLogger || methodCallsLogger.approveCall("onDestroy", 1))) {
            this.mReceiver.onDestroy();
        }
    }
}
