package com.dravevik.citizen.features.home.evp;

import android.os.Bundle;
import android.widget.TextView;

import com.dravevik.citizen.BaseActivity;
import com.dravevik.citizen.R;
import com.dravevik.citizen.features.electoralSearch.ElectoralSearchActivity;

import app.common.ElectionPrefs;

/**
 * Starts adding a family member to the signed-in elector (stored EPIC and name): the member is
 * found with the electoral search in family-tree mode ("newEvp" = "EVPTREESEARCH"), whose result
 * links the member through EVPParentTreeActivity.
 */
public class EVPAddFamilyMemberActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evp_add_family_member);
        setUpToolbar("Add Family Member", true);
        String selfEpicNo = ElectionPrefs.getEpicNumber(this);
        String selfName = ElectionPrefs.getUserName(this);
        ((TextView) findViewById(R.id.tvName)).setText(selfName);
        ((TextView) findViewById(R.id.tvEpicNumber)).setText("EPIC No: " + selfEpicNo);
        ((TextView) findViewById(R.id.tvMessage)).setText("Search your family member by EPIC number or details, then choose \"Add as family member\".");
        findViewById(R.id.btnSearchMember).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("newEvp", "EVPTREESEARCH");
            bundle.putString("selfEpicNo", selfEpicNo);
            bundle.putString("selfName", selfName);
            gotoActivityWithFinish(ElectoralSearchActivity.class, bundle);
        });
    }
}
