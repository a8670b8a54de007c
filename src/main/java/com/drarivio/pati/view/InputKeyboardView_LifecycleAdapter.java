/*
 * Forwards only ON_PAUSE to InputKeyboardView.onPause; all other events, and onAny calls, are
 * ignored.
 */
package com.drarivio.pati.view;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class InputKeyboardView_LifecycleAdapter implements GeneratedAdapter {
   public final InputKeyboardView mReceiver;

   public InputKeyboardView_LifecycleAdapter(InputKeyboardView receiver) {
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

      if (!onAny && event == Lifecycle.Event.ON_PAUSE) {
         // When a logger is given, onPause runs only if approveCall accepts it, so a repeated
         // dispatch for the same event is skipped.
         if (hasLogger && !logger.approveCall("onPause", 1)) {
            ;
         } else {
            this.mReceiver.onPause();
         }
      }

   }
}
