/*
 * Handles the new-voter choice in the fragment's voter-type popup: it launches SplashNVSP with the
 * form type "form6" in a Bundle, then closes the popup through the host fragment's voterTypePopup
 * field.
 */
package com.dravevik.citizen.features.home.evpdetailsearch;

import android.os.Bundle;
import android.view.View;

import com.dravevik.citizen.features.voter.SplashNVSP;
import com.dravevik.citizen.features.voter.VoterCorrectionOfEntriesActivity;

/** "New voter" choice of the voter-type popup: Form 6, twin of the overseas choice. */
class NewVoterRegistrationClickListener implements View.OnClickListener {

    private final EVPElectoralSearchResultsFragment host;

    NewVoterRegistrationClickListener(EVPElectoralSearchResultsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The form type is stored under the key VoterCorrectionOfEntriesActivity.paramFormType.
        bundle.putString(VoterCorrectionOfEntriesActivity.paramFormType, "form6");
        host.goToActivity(SplashNVSP.class, bundle);
        // voterTypePopup is used without a null check, so this listener belongs only on views
        // inside that popup.
        host.voterTypePopup.dismiss();
    }
}
