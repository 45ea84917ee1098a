package com.dravevik.citizen.features.home.evp;

import android.view.View;

/** Picks the name proof: marks it as the pending proof, then opens the image picker; the crop result is copied as that proof. */
class NameProofClickListener implements View.OnClickListener {

    private final EVPFamilyDetailsModifyActivity activity;

    NameProofClickListener(EVPFamilyDetailsModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.proofType = "name";
        activity.onSelectImageClick(view);
    }
}
