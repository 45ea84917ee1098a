/*
 * Forwards focus changes of one field on the overseas prospective form to the activity's
 * OnFocusChange, passing the view and flag through unchanged.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;

/** ButterKnife listener of OverseasProspectiveFormActivity_ViewBinding: hands the event to the target's OnFocusChange. */
class OverseasHouseNoFocusListener implements View.OnFocusChangeListener {

    private final View.OnFocusChangeListener action;

    /**
     * The target is bound here once, so every later event reaches that same activity instance.
     */
    OverseasHouseNoFocusListener(OverseasProspectiveFormActivity_ViewBinding binding, OverseasProspectiveFormActivity target) {
        this.action = target::OnFocusChange;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        action.onFocusChange(v, hasFocus);
    }
}
