/*
 * Shows the technology claims on a static page: the shared info-page layout, with the toolbar
 * title and the body text taken from string resources.
 */
package com.dravevik.citizen.features.home.search;

import android.os.Bundle;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;

/**
 * Technology claims.
 */
public class TechnologyClaim extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_page);
        setUpToolbar(getString(R.string.technology_claim_title), true);
        ((TextView) findViewById(R.id.tvInfo)).setText(R.string.technology_claim_info);
    }
}
