// A plain stand-in for the Aliyun Agoo push channel, which can't be had here: it only logs.
package org.android.agoo.control;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AgooFactory {
    public void init(Context context, NotifManager notifManager, Object messageService) {
    }

    public void msgRecevie(byte[] data, String source, Bundle extras) {
        Log.d("agoo", "message from " + source + ", " + (data != null ? data.length : 0) + " bytes");
    }
}
