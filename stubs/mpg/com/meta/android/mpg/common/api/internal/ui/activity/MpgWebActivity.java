// A plain stand-in for the mpg (meta platform game) SDK, which can't be had here: its sign-in reports failure and nothing reaches its platform.
package com.meta.android.mpg.common.api.internal.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/** Shows one web page (such as the real-name notice) under its title. */
public class MpgWebActivity extends Activity {
    private static final String EXTRA_URL = "extra_string_url";
    private static final String EXTRA_TITLE = "extra_string_title";

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, MpgWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
