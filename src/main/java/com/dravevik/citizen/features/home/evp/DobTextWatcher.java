package com.dravevik.citizen.features.home.evp;

import android.text.Editable;
import android.text.TextWatcher;

/** A date of birth that differs from the pre-filled one raises detailsPending, the flag that opens the age row and age proof. */
class DobTextWatcher implements TextWatcher {

    DobTextWatcher(EVPFamilyDetailsModifyFragment fragment) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        EVPFamilyDetailsModifyFragment.detailsPending = !s.toString().trim().equals(EVPFamilyDetailsModifyFragment.dobValue);
    }
}
