/*
 * Keeps the static fatherNameEdited flag in step with the relative-name field as the user types.
 */
package com.dravevik.citizen.features.home.evp;

import android.text.Editable;
import android.text.TextWatcher;

/** Raises fatherNameEdited while the relative name differs from the pre-filled one. */
class FatherNameTextWatcher implements TextWatcher {

    FatherNameTextWatcher(EVPFamilyDetailsModifyFragment fragment) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed before the comparison, so 'Ram ' against a pre-filled 'Ram' leaves
        // the flag false. A null fatherNameValue never equals the text, so the flag goes true. The
        // flag is static, so every fragment instance shares it.
        EVPFamilyDetailsModifyFragment.fatherNameEdited = !s.toString().trim().equals(EVPFamilyDetailsModifyFragment.fatherNameValue);
    }
}
