/*
 * Keeps the static flag fatherNameChanged of EVPElectoralSearchResultsFragment current while the
 * relative-name field is edited, comparing the trimmed text after each edit with the static
 * fatherNameValue; being static, the flag is shared by every fragment instance.
 */
package com.dravevik.citizen.features.home.evpdetailsearch;

import android.text.Editable;
import android.text.TextWatcher;

/** Raises fatherNameChanged while the relative name differs from the pre-filled one. */
class FatherNameTextWatcher implements TextWatcher {

    FatherNameTextWatcher(EVPElectoralSearchResultsFragment fragment) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming means added spaces alone never raise the flag, and typing the original value
        // back lowers it; a null fatherNameValue makes any text count as changed.
        EVPElectoralSearchResultsFragment.fatherNameChanged = !s.toString().trim().equals(EVPElectoralSearchResultsFragment.fatherNameValue);
    }
}
