/*
 * Adapts a CompoundButton's checked-state change into a call on a shared Listener, passing the
 * sourceId fixed at construction with the button and its new state, so one Listener can serve
 * several widgets and tell them apart.
 */
package com.drarivio.pati.generated.callback;

import android.widget.CompoundButton;

@SuppressWarnings("all")
public final class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Listener listener;
    public final int sourceId;

    public OnCheckedChangeListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton _arg0, boolean _arg1) {
        listener._internalCallbackOnCheckedChanged(sourceId, _arg0, _arg1);
    }

    public interface Listener {
        public void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton _arg0, boolean _arg1);
    }
}
