/*
 * Shows a fixed information text about past general elections in the shared info-page layout. The
 * toolbar title comes from the launching intent when one is supplied.
 */
package com.dravevik.citizen.features.home.ECI_Home.ELECTION;

import android.os.Bundle;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;

/**
 * A past general election (extra "title").
 */
public class CurrentPastGeneralElectionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_page);
        Bundle extras = getIntent().getBundleExtra(android.content.Intent.EXTRA_INTENT);
        // The "title" value is used only when the EXTRA_INTENT Bundle exists and contains that
        // key. Otherwise the title falls back to the string resource.
        setUpToolbar(extras != null && extras.getString("title") != null ? extras.getString("title")
                : getString(R.string.current_past_general_election_activity_title), true);
        ((TextView) findViewById(R.id.tvInfo)).setText(R.string.current_past_general_election_activity_info);
    }
}
