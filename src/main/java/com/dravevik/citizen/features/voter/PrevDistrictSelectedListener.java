/*
 * Loads assembly constituencies when a real district is picked in the previous-enrolment district
 * spinner of either new-voter registration activity. Each constructor captures its host and builds
 * the load call; onItemSelected filters out prompt and placeholder entries before running it. The
 * state is read from the state spinner at the moment of selection, not cached, so that spinner
 * must hold a StateList item by then.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.AdapterView;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.CdacDistric;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.StateList;

import java.util.function.Consumer;

/** Selecting the previous-enrolment district loads its assembly constituencies, for the state chosen on the same screen. */
class PrevDistrictSelectedListener implements AdapterView.OnItemSelectedListener {

    private final Consumer<CdacDistric> action;

    /**
     * Passes the selected state's value, then the district's value, then the assembly spinner that
     * receives the result.
     */
    PrevDistrictSelectedListener(NewVoterRegistrationActivity host) {
        this.action = district -> host.loadAssemblies(((StateList) host.includeScreen5.spinnerStatePrev.getSelectedItem()).getValue(), district.getValue(), host.includeScreen5.spinnerAssemblyPrev);
    }

    PrevDistrictSelectedListener(NewVoterRegistrationProspectiveActivity host) {
        this.action = district -> host.loadAssemblies(((StateList) host.includeScreen5.spinnerStatePrev.getSelectedItem()).getValue(), district.getValue(), host.includeScreen5.spinnerAssemblyPrev);
    }

    /**
     * Android also calls this for the spinner's first selection after its adapter is set, which is
     * why the guard below is needed.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // The prompt entry and the not-yet-loaded String placeholder load nothing.
        if (item instanceof CdacDistric && ((CdacDistric) item).getValue() != null && !((CdacDistric) item).getValue().isEmpty()) {
            action.accept((CdacDistric) item);
        }
    }

    /**
     * Left empty, so losing the selection keeps any assemblies already loaded.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
