/*
 * Forwards a debounced click on the backward control to OnClick of either OverseasFormActivity or
 * VoterForm001Activity, depending on which constructor built it.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/** ButterKnife listener of OverseasFormActivity_ViewBinding, VoterForm001Activity_ViewBinding: hands the event to the target's OnClick. */
class BackwardClickListener extends DebouncingOnClickListener {

    private final View.OnClickListener action;

    BackwardClickListener(OverseasFormActivity_ViewBinding binding, OverseasFormActivity target) {
        this.action = target::OnClick;
    }

    /**
     * Each constructor captures its own target, so one instance serves exactly one screen.
     */
    BackwardClickListener(VoterForm001Activity_ViewBinding binding, VoterForm001Activity target) {
        this.action = target::OnClick;
    }

    @Override
    public void doClick(View v) {
        action.onClick(v);
    }
}
