package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.AdapterView;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.StateList;

import java.util.function.Consumer;

/** Selecting the constituency state (screen 0) loads that state's districts into the district spinner of the same screen. */
class StateSelectedListener implements AdapterView.OnItemSelectedListener {

    private final Consumer<StateList> action;

    StateSelectedListener(NewVoterRegistrationActivity host) {
        this.action = state -> host.loadDistricts(state.getValue(), host.includeScreen0.spinnerDistrict);
    }

    StateSelectedListener(NewVoterRegistrationProspectiveActivity host) {
        this.action = state -> host.loadDistricts(state.getValue(), host.includeScreen0.spinnerDistrict);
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
