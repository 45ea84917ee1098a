/*
 * Shows the new-initiative details as a static page: the shared info-page layout, with the toolbar
 * title and the body text both taken from string resources.
 */
package com.dravevik.citizen.features.home.newInitiative;

import android.os.Bundle;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;

/**
 * Details of a new initiative.
 */
public class NewInitiativeDetails extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_page);
        setUpToolbar(getString(R.string.new_initiative_details_title), true);
        ((TextView) findViewById(R.id.tvInfo)).setText(R.string.new_initiative_details_info);
    }
}
