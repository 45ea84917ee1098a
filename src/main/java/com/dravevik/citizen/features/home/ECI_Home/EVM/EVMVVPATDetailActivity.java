/*
 * Shows the EVM-VVPAT voter-education page: the shared info-page layout under a titled toolbar,
 * with its one text view filled from a string resource.
 */
package com.dravevik.citizen.features.home.ECI_Home.EVM;

import android.os.Bundle;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;

/**
 * Voter education: EVM-VVPAT.
 */
public class EVMVVPATDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the layout first, because setUpToolbar and the tvInfo lookup both search this view
        // hierarchy.
        setContentView(R.layout.activity_info_page);
        setUpToolbar(getString(R.string.e_v_m_v_v_p_a_t_detail_activity_title), true);
        ((TextView) findViewById(R.id.tvInfo)).setText(R.string.e_v_m_v_v_p_a_t_detail_activity_info);
    }
}
