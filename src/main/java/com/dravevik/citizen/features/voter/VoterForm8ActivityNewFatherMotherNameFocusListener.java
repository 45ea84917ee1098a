/*
 * Forwards focus changes of one view to VoterForm8ActivityNew.OnFocusChange, passing the view and
 * hasFocus through unchanged.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;

/** ButterKnife listener of VoterForm8ActivityNew_ViewBinding: hands the event to the target's OnFocusChange. */
class VoterForm8ActivityNewFatherMotherNameFocusListener implements View.OnFocusChangeListener {

    private final View.OnFocusChangeListener action;

    VoterForm8ActivityNewFatherMotherNameFocusListener(VoterForm8ActivityNew_ViewBinding binding, VoterForm8ActivityNew target) {
        // Captured once at construction, so a null target throws NullPointerException here rather
        // than on the first focus change.
        this.action = target::OnFocusChange;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        action.onFocusChange(v, hasFocus);
    }
}
