// A plain stand-in for the Aliyun Agoo push channel, which can't be had here: it only logs.
package org.android.agoo.control;

import android.content.Context;
import android.util.Log;

public class NotifManager {
    public void init(Context context) {
    }

    public void reportThirdPushToken(String token, String type) {
        Log.d("agoo", "third push token " + type + " " + token);
    }
}
