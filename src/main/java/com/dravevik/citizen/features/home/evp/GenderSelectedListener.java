/*
 * Keeps the static genderEdited flag in step with the gender spinner's current choice.
 */
package com.dravevik.citizen.features.home.evp;

import android.view.View;
import android.widget.AdapterView;

/** Raises genderEdited while the chosen gender differs from the pre-filled one. */
class GenderSelectedListener implements AdapterView.OnItemSelectedListener {

    GenderSelectedListener(EVPFamilyDetailsModifyFragment fragment) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The chosen item's text is trimmed and compared with genderValue. If genderValue is null,
        // the result is unequal, so the flag reads true.
        EVPFamilyDetailsModifyFragment.genderEdited =
                !parent.getItemAtPosition(position).toString().trim().equals(EVPFamilyDetailsModifyFragment.genderValue);
    }

    /**
     * A cleared selection leaves the flag as it was.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
