/*
 * Relays checked-state changes of one CompoundButton to VoterForm8ActivityNew.onCheckedChange,
 * which all the checked listeners here share.
 */
package com.dravevik.citizen.features.voter;

import android.widget.CompoundButton;

/** ButterKnife listener of VoterForm8ActivityNew_ViewBinding: hands the event to the target's onCheckedChange. */
class VoterForm8ActivityNewNameCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final CompoundButton.OnCheckedChangeListener action;

    VoterForm8ActivityNewNameCheckedListener(VoterForm8ActivityNew_ViewBinding binding, VoterForm8ActivityNew target) {
        // The bound method reference fixes the target now, so a null target throws
        // NullPointerException here rather than on the first toggle.
        this.action = target::onCheckedChange;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        action.onCheckedChanged(buttonView, isChecked);
    }
}
