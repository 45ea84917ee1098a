package com.dravevik.citizen.features.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;

import app.common.ElectionPrefs;

/**
 * The disclaimer, as the remote config last delivered it (stored by the splash screen in
 * ElectionPrefs). With the extra "checkbox" true, ticking the accept box returns RESULT_OK.
 */
public class DisclaimerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        Bundle extras = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        ElectionPrefs prefs = new ElectionPrefs(context());
        String head = prefs.getDisclaimerHead();
        setUpToolbar(TextUtils.isEmpty(head) ? getString(R.string.disclaimer) : head, true);
        String text = prefs.getDisclaimerText();
        ((TextView) findViewById(R.id.tvDisclaimer)).setText(TextUtils.isEmpty(text) ? getString(R.string.disclaimer_text) : text);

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
