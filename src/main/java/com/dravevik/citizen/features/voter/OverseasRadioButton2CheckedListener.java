/*
 * Forwards check-state changes of one radio button on the overseas prospective form to the
 * activity's onCheckedChange.
 */
package com.dravevik.citizen.features.voter;

import android.widget.CompoundButton;

/** ButterKnife listener of OverseasProspectiveFormActivity_ViewBinding: hands the event to the target's onCheckedChange. */
class OverseasRadioButton2CheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final CompoundButton.OnCheckedChangeListener action;

    OverseasRadioButton2CheckedListener(OverseasProspectiveFormActivity_ViewBinding binding, OverseasProspectiveFormActivity target) {
        this.action = target::onCheckedChange;
    }

    /**
     * Fires on both checking and unchecking, so the target sees isChecked false as well as true
     * whenever the other button of the pair is picked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        action.onCheckedChanged(buttonView, isChecked);
    }
}
