package com.dravevik.citizen.features.home.evp;

import android.text.Editable;
import android.text.TextWatcher;

/** A name that differs from the pre-filled one raises dobEdited, the flag that opens the name row and name proof in the correction popup of the activity. */
class NameTextWatcher implements TextWatcher {

    NameTextWatcher(EVPFamilyDetailsModifyFragment fragment) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        EVPFamilyDetailsModifyFragment.dobEdited = !s.toString().trim().equals(EVPFamilyDetailsModifyFragment.nameValue);
    }
}
