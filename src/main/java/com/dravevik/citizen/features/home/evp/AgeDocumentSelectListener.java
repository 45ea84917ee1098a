package com.dravevik.citizen.features.home.evp;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

/** Keeps the chosen document type; position 0 is the hint and leaves it empty, which the submit check rejects. */
class AgeDocumentSelectListener implements AdapterView.OnItemSelectedListener {

    private final EVPFamilyDetailsModifyActivity activity;
    private final Spinner spinner;

    AgeDocumentSelectListener(EVPFamilyDetailsModifyActivity activity, Spinner spinner) {
        this.activity = activity;
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.ageDocumentType = position == 0 ? "" : spinner.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        activity.ageDocumentType = "";
    }
}
