package com.dravevik.citizen.features.eepic;

import android.os.Bundle;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;

/**
 * Download of the e-EPIC, the digital voter card.
 */
public class EdigitalEpic extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_page);
        setUpToolbar(getString(R.string.edigital_epic_title), true);
        ((TextView) findViewById(R.id.tvInfo)).setText(R.string.edigital_epic_info);
    }
}
