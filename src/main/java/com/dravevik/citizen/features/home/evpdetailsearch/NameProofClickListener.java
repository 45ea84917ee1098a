package com.dravevik.citizen.features.home.evpdetailsearch;

import android.view.View;

/** Picks the name proof: marks it as the pending field, then opens the image picker; the crop result is copied as that proof. */
class NameProofClickListener implements View.OnClickListener {

    private final EVPElectoralSearchResultsActivity activity;

    NameProofClickListener(EVPElectoralSearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pendingField = "name";
        activity.onSelectImageClick(view);
    }
}
