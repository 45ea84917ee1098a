package com.dravevik.citizen.features.home.evp;

import android.view.View;

/** Picks the address proof: marks it as the pending proof, then opens the image picker; the crop result is copied as that proof. */
class AddressProofClickListener implements View.OnClickListener {

    private final EVPFamilyDetailsModifyActivity activity;

    AddressProofClickListener(EVPFamilyDetailsModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.proofType = "address";
        activity.onSelectImageClick(view);
    }
}
