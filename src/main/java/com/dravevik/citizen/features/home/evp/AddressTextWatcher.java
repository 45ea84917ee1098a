package com.dravevik.citizen.features.home.evp;

import android.text.Editable;
import android.text.TextWatcher;

/** Raises addressEdited (address row and address proof) while the address differs from the pre-filled one. */
class AddressTextWatcher implements TextWatcher {

    AddressTextWatcher(EVPFamilyDetailsModifyFragment fragment) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        EVPFamilyDetailsModifyFragment.addressEdited = !s.toString().trim().equals(EVPFamilyDetailsModifyFragment.addressValue);
    }
}
