package com.dravevik.citizen.features.home.evpdetailsearch;

import android.view.View;
import android.widget.AdapterView;

/** Keeps the chosen document type; position 0 is the hint and leaves it empty, which the submit check rejects. */
class AddressDocumentSelectedListener implements AdapterView.OnItemSelectedListener {

    private final EVPElectoralSearchResultsActivity host;

    AddressDocumentSelectedListener(EVPElectoralSearchResultsActivity host) {
        this.host = host;
    }

    AddressDocumentSelectedListener(EVPElectoralSearchResultsActivity host, android.widget.Spinner spinner) {
        this.host = host;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        host.addressDocumentType = position == 0 ? "" : parent.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        host.addressDocumentType = "";
    }
}
