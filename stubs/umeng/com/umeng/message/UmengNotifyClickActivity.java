// A plain stand-in for the Umeng push SDK, which can't be had here: no push service is reached.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/** The screen a tapped push opens; it hands the intent that opened it to onMessage. */
public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isFinishing()) {
                onMessage(intent);
            }
        });
    }

    public void onMessage(Intent intent) {
    }
}
