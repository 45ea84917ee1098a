/*
 * Updates the static genderChanged flag of EVPElectoralSearchResultsFragment each time the gender
 * spinner settles on an item, by comparing that item's trimmed text with the static genderValue.
 */
package com.dravevik.citizen.features.home.evpdetailsearch;

import android.view.View;
import android.widget.AdapterView;

/** Raises genderChanged while the chosen gender differs from the pre-filled one. */
class GenderItemSelectedListener implements AdapterView.OnItemSelectedListener {

    GenderItemSelectedListener(EVPElectoralSearchResultsFragment fragment) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The item's toString() is what gets compared, so spinner items must render the same text
        // as genderValue; picking the original again lowers the flag.
        EVPElectoralSearchResultsFragment.genderChanged = !parent.getItemAtPosition(position).toString().trim().equals(EVPElectoralSearchResultsFragment.genderValue);
    }

    /**
     * With nothing selected the flag keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
