package com.dravevik.citizen.features.home.ECI_Home.EVM;

import android.os.Bundle;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;

/**
 * Files of an EVM category.
 */
public class EVMFragmentsActivity extends BaseActivity {

    public static final String EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID";
    public static final String EXTRA_SECTION = EXTRA_CATEGORY_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_page);
        setUpToolbar(getString(R.string.e_v_m_fragments_activity_title), true);
        ((TextView) findViewById(R.id.tvInfo)).setText(R.string.e_v_m_fragments_activity_info);
    }
}
