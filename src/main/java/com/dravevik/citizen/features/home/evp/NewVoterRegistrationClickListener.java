/*
 * Starts plain voter registration from the fragment's voter-type popup. It opens SplashNVSP with
 * form type "form6" and then closes the popup.
 */
package com.dravevik.citizen.features.home.evp;

import android.os.Bundle;
import android.view.View;

import com.dravevik.citizen.features.voter.SplashNVSP;
import com.dravevik.citizen.features.voter.VoterCorrectionOfEntriesActivity;

/** "New voter" choice of the voter-type popup: Form 6, twin of the overseas (form6a) choice. */
class NewVoterRegistrationClickListener implements View.OnClickListener {

    /**
     * This fragment supplies both goToActivity and the voterTypePopup being closed.
     */
    private final EVPFamilyDetailsModifyFragment host;

    NewVoterRegistrationClickListener(EVPFamilyDetailsModifyFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The form type is passed under VoterCorrectionOfEntriesActivity's paramFormType key. The
        // overseas choice sends form6a under the same key.
        bundle.putString(VoterCorrectionOfEntriesActivity.paramFormType, "form6");
        host.goToActivity(SplashNVSP.class, bundle);
        // voterTypePopup is read from the host at click time, after goToActivity has been called.
        host.voterTypePopup.dismiss();
    }
}
