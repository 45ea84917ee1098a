/*
 * Shows a static information page: the shared info layout with a toolbar title and a fixed text in
 * tvInfo.
 */
package com.dravevik.citizen.features.candidates;

import android.os.Bundle;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;

/**
 * Candidate services (drawer "Candidate").
 */
public class CreateApplicationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run first so that tvInfo exists when findViewById looks it up.
        setContentView(R.layout.activity_info_page);
        setUpToolbar(getString(R.string.create_application_activity_title), true);
        ((TextView) findViewById(R.id.tvInfo)).setText(R.string.create_application_activity_info);
    }
}
