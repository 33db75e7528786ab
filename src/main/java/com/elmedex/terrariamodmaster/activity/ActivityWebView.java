/*
 * Screen whose entire content view is a single WebView built in code. onCreate loads the URL from
 * the launching intent. onBackPressed reads a second intent flag and either reopens ActivityMain
 * or falls back to the default back behaviour.
 */
package com.elmedex.terrariamodmaster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import unnamed.ActivityHelper;
import unnamed.BaseActivity;

/**
 * Shows the page of the "EXTRA" link. With "BACK_ACTIVITY_MAIN", back returns to the main screen.
 */
public class ActivityWebView extends BaseActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        // BaseActivity sends the up arrow added here to onBackPressed, so the arrow obeys the same
        // "BACK_ACTIVITY_MAIN" flag as the system back key.
        ActivityHelper.setupToolbar(this);
        String link = getIntent().getStringExtra("EXTRA");
        // Without the extra the WebView stays blank rather than failing.
        if (link != null) webView.loadUrl(link);
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("BACK_ACTIVITY_MAIN", false)) {
            // FLAG_ACTIVITY_CLEAR_TOP brings back an existing ActivityMain by clearing the
            // activities above it instead of stacking a second copy; finish then removes this
            // screen as well.
            startActivity(new Intent(this, ActivityMain.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
