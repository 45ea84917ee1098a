/*
 * Passes clicks on one view to the bound VoterForm8Activity's OnClick, which the other click
 * listeners here also call, so it must tell sources apart by the view.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/** ButterKnife listener of VoterForm8Activity_ViewBinding: hands the event to the target's OnClick. */
class VoterForm8ActivityAddressProofClickListener extends DebouncingOnClickListener {

    private final View.OnClickListener action;

    VoterForm8ActivityAddressProofClickListener(VoterForm8Activity_ViewBinding binding, VoterForm8Activity target) {
        this.action = target::OnClick;
    }

    @Override
    public void doClick(View v) {
        // Reached only through DebouncingOnClickListener.onClick, which drops clicks until it
        // re-enables itself on the main thread.
        action.onClick(v);
    }
}
