package com.dravevik.citizen.features.home.evp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.home.evp.evpModel.DashboardData;

import app.common.AppUtils;
import app.common.ElectionPrefs;
import app.offline.AppDatabaseHolder;

/**
 * Electors' verification programme dashboard: the elector's name and EPIC and how far the stored
 * EVP status has come (1 details verified, 2 polling-station feedback given, 4 family tagged, 3
 * both). Each step still open has its button; the certificate opens once all are done.
 */
public class EVPDashboard extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evp_dashboard);
        setUpToolbar("Electors Verification", true);
        String name = ElectionPrefs.getUserName(this);
        String epic = ElectionPrefs.getEpicNumber(this);
        int status = ElectionPrefs.getEvpStatus(this);
        ((TextView) findViewById(R.id.tvName)).setText(name);
        ((TextView) findViewById(R.id.tvEpicNumber)).setText("EPIC No: " + epic);
        ((TextView) findViewById(R.id.tvStatus)).setText(
                "Details verified: " + (status >= 1 ? "Yes" : "No")
                        + "\nPolling station feedback: " + (status == 2 || status == 3 ? "Submitted" : "Pending")
                        + "\nFamily tagging: " + (status >= 3 ? "Finalized" : "Pending"));
        View feedback = findViewById(R.id.btnFeedback);
        feedback.setVisibility(status == 1 || status == 4 ? View.VISIBLE : View.GONE);
        feedback.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("newEvp", "EVP");
            gotoActivityWithFinish(EVPFeedBackActivity.class, bundle);
        });
        View tagging = findViewById(R.id.btnFamilyTagging);
        tagging.setVisibility(status == 1 || status == 2 ? View.VISIBLE : View.GONE);
        tagging.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("newEvp", "EVPTREESEARCH");
            bundle.putString("selfEpicNo", epic);
            bundle.putString("selfName", name);
            gotoActivityWithFinish(EVPFamilyTaggingDashboard.class, bundle);
        });
        View certificate = findViewById(R.id.btnCertificate);
        certificate.setVisibility(status == 3 ? View.VISIBLE : View.GONE);
        certificate.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The certificate prints the state's name and picks the officer's signature by it: the
            // master data name the state whose code is stored.
            String stateName = AppDatabaseHolder.getInstance(getApplicationContext()).getDatabase().offlineDao().getAllStates().stream()
                    .filter(s -> s.state_code.equals(ElectionPrefs.getStateCode(this))).map(s -> s.state_name).findFirst().orElse("");
            bundle.putSerializable(CertificateActivity.dashboardExtraKey,
                    new DashboardData(name, epic, AppUtils.getCurrentDate(), "EPIC", stateName));
            goToActivity(CertificateActivity.class, bundle);
        });
    }
}
