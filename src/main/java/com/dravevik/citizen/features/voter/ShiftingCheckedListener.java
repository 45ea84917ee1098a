package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.CompoundButton;

import java.util.function.Consumer;

/**
 * Screen 5 "shifting from another constituency" choice: the applicant is enrolled elsewhere, so the previous-address block is shown, and the matching
 * name-included box is ticked (both boxes stay disabled; they only show the choice).
 */
class ShiftingCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final Consumer<Boolean> action;

    ShiftingCheckedListener(NewVoterRegistrationActivity host) {
        this.action = checked -> apply(checked, host.includeScreen5.llIfNameIncluded,
                host.includeScreen5.checkBoxNameIncluded, host.includeScreen5.checkBoxNameNotIncluded);
    }

    ShiftingCheckedListener(NewVoterRegistrationProspectiveActivity host) {
        this.action = checked -> apply(checked, host.includeScreen5.llIfNameIncluded,
                host.includeScreen5.checkBoxNameIncluded, host.includeScreen5.checkBoxNameNotIncluded);
    }

    private static void apply(boolean checked, View previousAddress, CompoundButton on, CompoundButton off) {
        if (!checked) {
            return;
        }
        previousAddress.setVisibility(View.VISIBLE);
        on.setChecked(true);
        off.setChecked(false);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        action.accept(isChecked);
    }
}
