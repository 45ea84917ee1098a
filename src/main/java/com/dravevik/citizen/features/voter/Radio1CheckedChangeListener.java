/*
 * Forwards check-state changes of one radio button on the overseas form to the activity's
 * onCheckedChange.
 */
package com.dravevik.citizen.features.voter;

import android.widget.CompoundButton;

/** ButterKnife listener of OverseasFormActivity_ViewBinding: hands the event to the target's onCheckedChange. */
class Radio1CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final CompoundButton.OnCheckedChangeListener action;

    Radio1CheckedChangeListener(OverseasFormActivity_ViewBinding binding, OverseasFormActivity target) {
        this.action = target::onCheckedChange;
    }

    /**
     * CompoundButton fires this on both checking and unchecking, so the target receives isChecked
     * false as well as true and must not treat every call as a selection.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        action.onCheckedChanged(buttonView, isChecked);
    }
}
