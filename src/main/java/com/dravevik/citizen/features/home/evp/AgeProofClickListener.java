package com.dravevik.citizen.features.home.evp;

import android.view.View;

/** Picks the age proof: marks it as the pending proof, then opens the image picker; the crop result is copied as that proof. */
class AgeProofClickListener implements View.OnClickListener {

    private final EVPFamilyDetailsModifyActivity activity;

    AgeProofClickListener(EVPFamilyDetailsModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.proofType = "age";
        activity.onSelectImageClick(view);
    }
}
