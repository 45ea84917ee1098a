/*
 * Sends each focus change of the view it is set on to VoterForm001Activity.OnFocusChange, which
 * trims an EditText's text once it loses focus.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;

/** ButterKnife listener of VoterForm001Activity_ViewBinding: hands the event to the target's OnFocusChange. */
class StreetAreaLocalityFocusChangeListener implements View.OnFocusChangeListener {

    private final View.OnFocusChangeListener action;

    StreetAreaLocalityFocusChangeListener(VoterForm001Activity_ViewBinding binding, VoterForm001Activity target) {
        // The binding argument is not stored.
        this.action = target::OnFocusChange;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        action.onFocusChange(v, hasFocus);
    }
}
