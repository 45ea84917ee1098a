package com.dravevik.citizen.features.home.evp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;

import app.common.ElectionPrefs;

/**
 * Family tagging step of the verification programme (extras "newEvp", "selfEpicNo", "selfName";
 * the stored EPIC and name stand in when they are absent): add family members through the
 * electoral search, look at the family linked so far, or finish tagging, which opens the dashboard
 * with the EVP status as the steps done left it (a member added sets it in EVPParentTreeActivity).
 */
public class EVPFamilyTaggingDashboard extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evp_family_tagging_dashboard);
        setUpToolbar("Family Tagging", true);
        Bundle args = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        String selfEpicNo = args != null && args.getString("selfEpicNo") != null ? args.getString("selfEpicNo") : ElectionPrefs.getEpicNumber(this);
        String selfName = args != null && args.getString("selfName") != null ? args.getString("selfName") : ElectionPrefs.getUserName(this);
        ((TextView) findViewById(R.id.tvName)).setText(selfName);
        ((TextView) findViewById(R.id.tvEpicNumber)).setText("EPIC No: " + selfEpicNo);
        ((TextView) findViewById(R.id.tvMessage)).setText("Search the electoral roll for each member of your family and link them with your EPIC.");
        findViewById(R.id.btnAddMember).setOnClickListener(v -> goToActivity(EVPAddFamilyMemberActivity.class, null));
        findViewById(R.id.btnViewTree).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("selfEpicNo", selfEpicNo);
            bundle.putString("selfName", selfName);
            goToActivity(EVPRelationTreeActivity.class, bundle);
        });
        findViewById(R.id.btnFinish).setOnClickListener(v -> gotoActivityWithFinish(EVPDashboard.class, new Bundle()));
    }
}
