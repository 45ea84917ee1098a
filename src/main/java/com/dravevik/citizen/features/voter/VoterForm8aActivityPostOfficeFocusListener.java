/*
 * Hands focus changes of a view to VoterForm8aActivity.OnFocusChange, with the view and a flag
 * telling whether it gained or lost focus.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;

/** ButterKnife listener of VoterForm8aActivity_ViewBinding: hands the event to the target's OnFocusChange. */
class VoterForm8aActivityPostOfficeFocusListener implements View.OnFocusChangeListener {

    private final View.OnFocusChangeListener action;

    VoterForm8aActivityPostOfficeFocusListener(VoterForm8aActivity_ViewBinding binding, VoterForm8aActivity target) {
        this.action = target::OnFocusChange;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        action.onFocusChange(v, hasFocus);
    }
}
