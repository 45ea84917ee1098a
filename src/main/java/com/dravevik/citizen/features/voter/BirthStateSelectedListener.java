/*
 * Loads districts for a state chosen in a birth-place state spinner into the matching district
 * spinner. Each of the four constructors binds one host activity and the screen whose
 * spinnerDistrict receives the list. onItemSelected passes on to that load only StateList items
 * with a non-empty value.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.AdapterView;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.StateList;

import java.util.function.Consumer;

/** Selecting the birth-place state loads that state's districts into the district spinner of the same screen. */
class BirthStateSelectedListener implements AdapterView.OnItemSelectedListener {

    private final Consumer<StateList> action;

    BirthStateSelectedListener(NewVoterRegistrationActivity host) {
        this.action = state -> host.loadDistricts(state.getValue(), host.includeScreen5.spinnerDistrict);
    }

    BirthStateSelectedListener(NewVoterRegistrationProspectiveActivity host) {
        this.action = state -> host.loadDistricts(state.getValue(), host.includeScreen5.spinnerDistrict);
    }

    /**
     * On the overseas form the district spinner lives on personalDetailsScreen; the other hosts
     * use a numbered include.
     */
    BirthStateSelectedListener(OverseasFormActivity host) {
        this.action = state -> host.loadDistricts(state.getValue(), host.personalDetailsScreen.spinnerDistrict);
    }

    BirthStateSelectedListener(OverseasProspectiveFormActivity host) {
        this.action = state -> host.loadDistricts(state.getValue(), host.includeScreen1.spinnerDistrict);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // The prompt entry and the not-yet-loaded String placeholder load nothing.
        if (item instanceof StateList && ((StateList) item).getValue() != null && !((StateList) item).getValue().isEmpty()) {
            // Example: an item whose getValue is empty stops at the check above, while one with a
            // non-empty value reaches loadDistricts with that value.
            action.accept((StateList) item);
        }
    }

    /**
     * Clearing the selection leaves the district spinner unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
