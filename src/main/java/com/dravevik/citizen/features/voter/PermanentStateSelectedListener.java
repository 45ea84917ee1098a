package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.AdapterView;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.StateList;

import java.util.function.Consumer;

/** Selecting the permanent-address state loads that state's districts into the district spinner of the same screen. */
class PermanentStateSelectedListener implements AdapterView.OnItemSelectedListener {

    private final Consumer<StateList> action;

    PermanentStateSelectedListener(NewVoterRegistrationActivity host) {
        this.action = state -> host.loadDistricts(state.getValue(), host.includeScreen2.spinnerDistrictPermanent);
    }

    PermanentStateSelectedListener(NewVoterRegistrationProspectiveActivity host) {
        this.action = state -> host.loadDistricts(state.getValue(), host.includeScreen2.spinnerDistrictPermanent);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // The prompt entry and the not-yet-loaded String placeholder load nothing; a state locked
        // by "same as above" keeps the districts copied with it.
        if (parent.isEnabled() && item instanceof StateList && ((StateList) item).getValue() != null && !((StateList) item).getValue().isEmpty()) {
            action.accept((StateList) item);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
