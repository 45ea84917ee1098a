package com.dravevik.citizen.features.webView;

import android.content.Intent;
import android.os.Bundle;

/**
 * Postal (DOP) tracking of a dispatched EPIC card, opened from ApplicationStatusActivity's track
 * link. Extra (in the Intent.EXTRA_INTENT bundle): "REF_ID", the article number of the dispatch;
 * it may be absent, and then the tracking page opens without one. The page is shown by
 * WebViewActivity.
 */
public class DopStatusActivity extends WebViewActivity {

    /** Tracking page of the postal department; the article number is appended. */
    static final String TRACKING_URL = "https://www.dravevikpost.gov.in/track?articleNumber=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if (extras == null) {
            extras = new Bundle();
        }
        extras.putString("URL", TRACKING_URL + extras.getString("REF_ID", ""));
        extras.putString("title", "Track EPIC dispatch");
        getIntent().putExtra(Intent.EXTRA_INTENT, extras);
        super.onCreate(savedInstanceState);
    }
}
