package com.dravevik.citizen.features.voter;

import android.view.View;
import android.widget.CompoundButton;

import java.util.function.Consumer;

/**
 * Screen 5 "new voter" choice: the applicant has no earlier enrolment, so the previous-address block is hidden, and the matching
 * name-included box is ticked (both boxes stay disabled; they only show the choice).
 */
class NewVoterCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final Consumer<Boolean> action;

    NewVoterCheckedListener(NewVoterRegistrationActivity host) {
        this.action = checked -> apply(checked, host.includeScreen5.llIfNameIncluded,
                host.includeScreen5.checkBoxNameNotIncluded, host.includeScreen5.checkBoxNameIncluded);
    }

    NewVoterCheckedListener(NewVoterRegistrationProspectiveActivity host) {
        this.action = checked -> apply(checked, host.includeScreen5.llIfNameIncluded,
                host.includeScreen5.checkBoxNameNotIncluded, host.includeScreen5.checkBoxNameIncluded);
    }

    private static void apply(boolean checked, View previousAddress, CompoundButton on, CompoundButton off) {
        if (!checked) {
            return;
        }
        previousAddress.setVisibility(View.GONE);
        on.setChecked(true);
        off.setChecked(false);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        action.accept(isChecked);
    }
}
