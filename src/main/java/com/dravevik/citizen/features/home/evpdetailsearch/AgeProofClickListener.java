package com.dravevik.citizen.features.home.evpdetailsearch;

import android.view.View;

/** Picks the age proof: marks it as the pending field, then opens the image picker; the crop result is copied as that proof. */
class AgeProofClickListener implements View.OnClickListener {

    private final EVPElectoralSearchResultsActivity activity;

    AgeProofClickListener(EVPElectoralSearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pendingField = "age";
        activity.onSelectImageClick(view);
    }
}
