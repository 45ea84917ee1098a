/*
 * Hands a debounced click to the prospective new-voter registration screen's OnClick.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/** ButterKnife listener of NewVoterRegistrationProspectiveActivity_ViewBinding: hands the event to the target's OnClick. */
class AgeDocumentClickListener extends DebouncingOnClickListener {

    private final View.OnClickListener action;

    AgeDocumentClickListener(NewVoterRegistrationProspectiveActivity_ViewBinding binding, NewVoterRegistrationProspectiveActivity target) {
        // Bound to this target for the listener's whole life; OnClick must accept a View.
        this.action = target::OnClick;
    }

    @Override
    public void doClick(View v) {
        action.onClick(v);
    }
}
