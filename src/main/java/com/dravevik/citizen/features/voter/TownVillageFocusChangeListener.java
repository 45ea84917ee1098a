/*
 * Sends each focus change to the target's OnFocusChange. There are two constructors, one for each
 * activity, and a listener calls only the target it was built with. In VoterForm001Activity that
 * trims the field on blur.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;

/** ButterKnife listener of OverseasFormActivity_ViewBinding, VoterForm001Activity_ViewBinding: hands the event to the target's OnFocusChange. */
class TownVillageFocusChangeListener implements View.OnFocusChangeListener {

    private final View.OnFocusChangeListener action;

    TownVillageFocusChangeListener(OverseasFormActivity_ViewBinding binding, OverseasFormActivity target) {
        // Only the method reference is kept; the binding is not kept.
        this.action = target::OnFocusChange;
    }

    TownVillageFocusChangeListener(VoterForm001Activity_ViewBinding binding, VoterForm001Activity target) {
        this.action = target::OnFocusChange;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        action.onFocusChange(v, hasFocus);
    }
}
