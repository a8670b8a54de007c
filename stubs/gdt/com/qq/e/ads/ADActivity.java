// A plain stand-in for the GDT (Tencent Ads) SDK, which can't be had here.
package com.qq.e.ads;

import android.app.Activity;

/** The SDK's ad screen; adapters only test for it. */
public class ADActivity extends Activity {
}
