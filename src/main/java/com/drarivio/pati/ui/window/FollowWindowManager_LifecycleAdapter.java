/*
 * Forwards lifecycle events to FollowWindowManager: on resume it calls addObserver and then show,
 * on pause removeObserver, and on destroy destroy. Other events, and calls flagged onAny, do
 * nothing.
 */
package com.drarivio.pati.ui.window;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class FollowWindowManager_LifecycleAdapter implements GeneratedAdapter {
   public final FollowWindowManager mReceiver;

   public FollowWindowManager_LifecycleAdapter(FollowWindowManager receiver) {
      this.mReceiver = receiver;
   }

   @Override
   public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
      boolean hasLogger;
      if (logger != null) {
         hasLogger = true;
      } else {
         hasLogger = false;
      }

      if (!onAny) {
         if (event == Lifecycle.Event.ON_RESUME) {
            // When a logger is present, each method runs only if approveCall accepts its name for
            // call type 1, which stops it from firing twice for one event. Without a logger every
            // call goes through.
            if (hasLogger && !logger.approveCall("addObserver", 1)) {
               ;
            } else {
               this.mReceiver.addObserver();
            }

            if (hasLogger && !logger.approveCall("show", 1)) {
               ;
            } else {
               this.mReceiver.show();
            }

         } else if (event == Lifecycle.Event.ON_PAUSE) {
            if (hasLogger && !logger.approveCall("removeObserver", 1)) {
               ;
            } else {
               this.mReceiver.removeObserver();
            }

         } else if (event == Lifecycle.Event.ON_DESTROY) {
            if (hasLogger && !logger.approveCall("destroy", 1)) {
               ;
            } else {
               this.mReceiver.destroy();
            }

         }
      }
   }
}
