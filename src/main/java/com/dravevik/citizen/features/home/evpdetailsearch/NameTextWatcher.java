/*
 * Keeps the static nameChanged flag of EVPElectoralSearchResultsFragment current while the name
 * field is edited, by comparing the trimmed text after each edit with the static nameValue.
 */
package com.dravevik.citizen.features.home.evpdetailsearch;

import android.text.Editable;
import android.text.TextWatcher;

/** Raises nameChanged while the name differs from the pre-filled one. */
class NameTextWatcher implements TextWatcher {

    NameTextWatcher(EVPElectoralSearchResultsFragment fragment) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Surrounding spaces alone never raise the flag; retyping the original lowers it; a null
        // nameValue makes any text count as changed.
        EVPElectoralSearchResultsFragment.nameChanged = !s.toString().trim().equals(EVPElectoralSearchResultsFragment.nameValue);
    }
}
