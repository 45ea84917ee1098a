/*
 * Passes focus changes of a view to VoterForm8Activity.OnFocusChange, so the activity learns which
 * view changed and whether it now holds focus.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;

/** ButterKnife listener of VoterForm8Activity_ViewBinding: hands the event to the target's OnFocusChange. */
class VoterForm8ActivityPostOfficeFocusListener implements View.OnFocusChangeListener {

    private final View.OnFocusChangeListener action;

    VoterForm8ActivityPostOfficeFocusListener(VoterForm8Activity_ViewBinding binding, VoterForm8Activity target) {
        this.action = target::OnFocusChange;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        action.onFocusChange(v, hasFocus);
    }
}
