package com.dravevik.citizen.features.home.evpdetailsearch;

import android.os.Bundle;
import android.view.View;

import com.dravevik.citizen.features.voter.SplashNVSP;
import com.dravevik.citizen.features.voter.VoterCorrectionOfEntriesActivity;

/** "New voter" choice of the prospective-elector popup: Form 6 for a prospective elector, twin of the overseas (form6A-Prospective) choice. */
class ProspectiveElectorClickListener implements View.OnClickListener {

    private final EVPElectoralSearchResultsActivity host;

    ProspectiveElectorClickListener(EVPElectoralSearchResultsActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString(VoterCorrectionOfEntriesActivity.paramFormType, "form6-Prospective");
        host.goToActivity(SplashNVSP.class, bundle);
        host.choosePopup.dismiss();
    }
}
