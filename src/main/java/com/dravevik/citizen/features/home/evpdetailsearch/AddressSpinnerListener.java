package com.dravevik.citizen.features.home.evpdetailsearch;

import android.view.View;
import android.widget.AdapterView;

/** Keeps the chosen document type; position 0 is the hint and leaves it empty, which the upload check rejects. */
class AddressSpinnerListener implements AdapterView.OnItemSelectedListener {

    private final MapActivity host;

    AddressSpinnerListener(MapActivity host) {
        this.host = host;
    }

    AddressSpinnerListener(MapActivity host, android.widget.Spinner spinner) {
        this.host = host;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        host.documentType = position == 0 ? "" : parent.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        host.documentType = "";
    }
}
