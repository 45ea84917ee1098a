package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.AdapterView;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.StateList;

import java.util.function.Consumer;

/** Selecting the previous-enrolment state loads that state's districts into the district spinner of the same screen. */
class PreviousStateSelectedListener implements AdapterView.OnItemSelectedListener {

    private final Consumer<StateList> action;

    PreviousStateSelectedListener(OverseasFormActivity host) {
        this.action = state -> host.loadDistricts(state.getValue(), host.electoralScreen.spinnerDistrict);
    }

    PreviousStateSelectedListener(OverseasProspectiveFormActivity host) {
        this.action = state -> host.loadDistricts(state.getValue(), host.includeScreen6.spinnerDistrict);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // The prompt entry and the not-yet-loaded String placeholder load nothing.
        if (item instanceof StateList && ((StateList) item).getValue() != null && !((StateList) item).getValue().isEmpty()) {
            action.accept((StateList) item);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
