/*
 * Shows the contact-us page: the shared info-page layout under a titled toolbar, with its one text
 * view filled from a string resource.
 */
package com.dravevik.citizen.features.home.ECI_Home.contactUs;

import android.os.Bundle;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;

/**
 * Contact us (drawer "CONTACT US").
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate before setUpToolbar and findViewById, which both look up views in this layout.
        setContentView(R.layout.activity_info_page);
        setUpToolbar(getString(R.string.contact_us_activity_title), true);
        ((TextView) findViewById(R.id.tvInfo)).setText(R.string.contact_us_activity_info);
    }
}
