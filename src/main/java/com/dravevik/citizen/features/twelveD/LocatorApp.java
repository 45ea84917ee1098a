/*
 * Shows a fixed information page: the shared info layout, the locator title in the toolbar and the
 * locator text in tvInfo.
 */
package com.dravevik.citizen.features.twelveD;

import android.os.Bundle;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;

/**
 * Booth navigator.
 */
public class LocatorApp extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the tvInfo lookup, which returns null while no layout is set.
        setContentView(R.layout.activity_info_page);
        setUpToolbar(getString(R.string.locator_app_title), true);
        ((TextView) findViewById(R.id.tvInfo)).setText(R.string.locator_app_info);
    }
}
