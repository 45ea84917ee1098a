/*
 * Forwards focus changes of one field to the host activity's OnFocusChange, for both the overseas
 * form and the VoterForm001 screen, passing the view and flag unchanged.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;

/** ButterKnife listener of OverseasFormActivity_ViewBinding, VoterForm001Activity_ViewBinding: hands the event to the target's OnFocusChange. */
class RelativeLastNameFocusChangeListener implements View.OnFocusChangeListener {

    private final View.OnFocusChangeListener action;

    RelativeLastNameFocusChangeListener(OverseasFormActivity_ViewBinding binding, OverseasFormActivity target) {
        this.action = target::OnFocusChange;
    }

    /**
     * The second constructor lets this one class serve the VoterForm001 screen; the field holds
     * whichever target's method reference was given, so onFocusChange needs no type check.
     */
    RelativeLastNameFocusChangeListener(VoterForm001Activity_ViewBinding binding, VoterForm001Activity target) {
        this.action = target::OnFocusChange;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        action.onFocusChange(v, hasFocus);
    }
}
