/*
 * Relays each checked-state change of one CompoundButton to the bound VoterForm8Activity's
 * onCheckedChange, passing the button and new state through unchanged.
 */
package com.dravevik.citizen.features.voter;

import android.widget.CompoundButton;

/** ButterKnife listener of VoterForm8Activity_ViewBinding: hands the event to the target's onCheckedChange. */
class VoterForm8ActivityGenderCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final CompoundButton.OnCheckedChangeListener action;

    VoterForm8ActivityGenderCheckedListener(VoterForm8Activity_ViewBinding binding, VoterForm8Activity target) {
        this.action = target::onCheckedChange;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fires for unchecking as well as checking, so with grouped buttons the handler may see
        // one call per button whose state flips.
        action.onCheckedChanged(buttonView, isChecked);
    }
}
