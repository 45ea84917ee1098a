package com.dravevik.citizen.features.home.temp;

import android.os.Bundle;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;

/**
 * All forms (bottom button "forms").
 */
public class HomeMenuActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_page);
        setUpToolbar(getString(R.string.home_menu_activity_title), true);
        ((TextView) findViewById(R.id.tvInfo)).setText(R.string.home_menu_activity_info);
    }
}
