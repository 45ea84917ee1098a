package com.dravevik.citizen.features.home.evpdetailsearch;

import android.text.Editable;
import android.text.TextWatcher;

/** Raises addressChanged (address row and address proof) while the address differs from the pre-filled one. */
class AddressTextWatcher implements TextWatcher {

    AddressTextWatcher(EVPElectoralSearchResultsFragment fragment) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        EVPElectoralSearchResultsFragment.addressChanged = !s.toString().trim().equals(EVPElectoralSearchResultsFragment.addressValue);
    }
}
