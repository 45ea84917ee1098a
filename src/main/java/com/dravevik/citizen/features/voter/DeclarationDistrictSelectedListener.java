package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.AdapterView;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.CdacDistric;

import com.dravevik.citizen.DataRepository.ServerRequestEntity.StateList;

import java.util.function.Consumer;

/** Selecting the constituency district of the declaration loads its assembly constituencies, for the state chosen on the same screen. */
class DeclarationDistrictSelectedListener implements AdapterView.OnItemSelectedListener {

    private final Consumer<CdacDistric> action;

    DeclarationDistrictSelectedListener(OverseasFormActivity host) {
        this.action = district -> host.loadAssemblies(district.getValue(), ((StateList) host.declarationScreen.spinnerState.getSelectedItem()).getValue(), host.declarationScreen.spinnerAssembly);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // The prompt entry and the not-yet-loaded String placeholder load nothing.
        if (item instanceof CdacDistric && ((CdacDistric) item).getValue() != null && !((CdacDistric) item).getValue().isEmpty()) {
            action.accept((CdacDistric) item);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
