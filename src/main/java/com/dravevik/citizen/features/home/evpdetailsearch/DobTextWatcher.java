package com.dravevik.citizen.features.home.evpdetailsearch;

import android.text.Editable;
import android.text.TextWatcher;

/** Raises dobChanged (age row and age proof) while the date of birth differs from the pre-filled one. */
class DobTextWatcher implements TextWatcher {

    DobTextWatcher(EVPElectoralSearchResultsFragment fragment) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        EVPElectoralSearchResultsFragment.dobChanged = !s.toString().trim().equals(EVPElectoralSearchResultsFragment.dobValue);
    }
}
