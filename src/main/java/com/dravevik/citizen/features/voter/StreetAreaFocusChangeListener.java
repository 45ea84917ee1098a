package com.dravevik.citizen.features.voter;

import android.view.View;

/** ButterKnife listener of OverseasFormActivity_ViewBinding: hands the event to the target's OnFocusChange. */
class StreetAreaFocusChangeListener implements View.OnFocusChangeListener {

    private final View.OnFocusChangeListener action;

    StreetAreaFocusChangeListener(OverseasFormActivity_ViewBinding binding, OverseasFormActivity target) {
        this.action = target::OnFocusChange;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        action.onFocusChange(v, hasFocus);
    }
}
