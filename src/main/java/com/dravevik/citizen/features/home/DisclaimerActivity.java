package com.dravevik.citizen.features.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;

/**
 * The app's own disclaimer (the remote config's disclaimer keys belong to the turnout page). With
 * the extra "checkbox" true, ticking the accept box returns RESULT_OK.
 */
public class DisclaimerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        Bundle extras = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        setUpToolbar(getString(R.string.disclaimer), true);
        ((TextView) findViewById(R.id.tvDisclaimer)).setText(R.string.disclaimer_text);

        CheckBox checkBox = findViewById(R.id.cbAccept);
        checkBox.setVisibility(extras != null && extras.getBoolean("checkbox", false) ? View.VISIBLE : View.GONE);
        checkBox.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
