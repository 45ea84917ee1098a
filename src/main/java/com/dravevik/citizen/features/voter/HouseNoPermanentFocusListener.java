/*
 * Relays every focus gain and loss of its view to the prospective registration activity's
 * OnFocusChange. The view and flag reach that method exactly as Android reported them.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;

/** ButterKnife listener of NewVoterRegistrationProspectiveActivity_ViewBinding: hands the event to the target's OnFocusChange. */
class HouseNoPermanentFocusListener implements View.OnFocusChangeListener {

    private final View.OnFocusChangeListener action;

    HouseNoPermanentFocusListener(NewVoterRegistrationProspectiveActivity_ViewBinding binding, NewVoterRegistrationProspectiveActivity target) {
        this.action = target::OnFocusChange;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        action.onFocusChange(v, hasFocus);
    }
}
