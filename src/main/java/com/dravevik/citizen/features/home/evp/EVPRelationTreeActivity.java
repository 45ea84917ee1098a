/*
 * Reads the self elector from the launch bundle, shows it with a linking message, and closes on
 * its single button.
 */
package com.dravevik.citizen.features.home.evp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;

/**
 * End of family tagging: shows the self elector (extras "selfEpicNo", "selfName") to whom the
 * members just added are linked.
 */
public class EVPRelationTreeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evp_relation_tree);
        setUpToolbar("Family Tree", true);
        Bundle bundle = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        // A missing bundle or key gives empty strings, so the message shows a blank EPIC rather
        // than "null".
        String selfEpicNo = bundle != null ? bundle.getString("selfEpicNo", "") : "";
        String selfName = bundle != null ? bundle.getString("selfName", "") : "";
        ((TextView) findViewById(R.id.tvName)).setText(selfName);
        ((TextView) findViewById(R.id.tvEpicNumber)).setText(selfEpicNo);
        ((TextView) findViewById(R.id.tvMessage)).setText("Your family members are linked with your EPIC " + selfEpicNo + ".");
        ((Button) findViewById(R.id.btn_submit)).setOnClickListener(v -> finish());
    }
}
