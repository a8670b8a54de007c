// A plain stand-in for the TouTiao (Pangle) ad SDK, which can't be had here.
package com.bytedance.sdk.openadsdk.activity.base;

import android.app.Activity;

/** The SDK's video screen; adapters only test for it. */
public class TTBaseVideoActivity extends Activity {
}
