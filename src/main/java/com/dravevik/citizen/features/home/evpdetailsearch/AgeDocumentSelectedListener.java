package com.dravevik.citizen.features.home.evpdetailsearch;

import android.view.View;
import android.widget.AdapterView;

/** Keeps the chosen document type; position 0 is the hint and leaves it empty, which the submit check rejects. */
class AgeDocumentSelectedListener implements AdapterView.OnItemSelectedListener {

    private final EVPElectoralSearchResultsActivity host;

    AgeDocumentSelectedListener(EVPElectoralSearchResultsActivity host) {
        this.host = host;
    }

    AgeDocumentSelectedListener(EVPElectoralSearchResultsActivity host, android.widget.Spinner spinner) {
        this.host = host;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        host.ageDocumentType = position == 0 ? "" : parent.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        host.ageDocumentType = "";
    }
}
