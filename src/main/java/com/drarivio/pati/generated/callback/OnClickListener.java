/*
 * Forwards each View click to the Listener together with the sourceId fixed at construction, so a
 * single Listener can handle clicks from several views and branch on that id.
 */
package com.drarivio.pati.generated.callback;

import android.view.View;

@SuppressWarnings("all")
public final class OnClickListener implements View.OnClickListener {
    public final Listener listener;
    public final int sourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View _arg0) {
        listener._internalCallbackOnClick(sourceId, _arg0);
    }

    public interface Listener {
        public void _internalCallbackOnClick(int sourceId, View _arg0);
    }
}
