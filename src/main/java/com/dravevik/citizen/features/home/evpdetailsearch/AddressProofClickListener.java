package com.dravevik.citizen.features.home.evpdetailsearch;

import android.view.View;

/** Picks the address proof: marks it as the pending field, then opens the image picker; the crop result is copied as that proof. */
class AddressProofClickListener implements View.OnClickListener {

    private final EVPElectoralSearchResultsActivity activity;

    AddressProofClickListener(EVPElectoralSearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pendingField = "address";
        activity.onSelectImageClick(view);
    }
}
