/*
 * Passes clicks on one view to the bound VoterForm8ActivityNew's OnClick, which every click
 * listener here calls, so it must tell sources apart by the view.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/** ButterKnife listener of VoterForm8ActivityNew_ViewBinding: hands the event to the target's OnClick. */
class VoterForm8ActivityNewAddressProofClickListener extends DebouncingOnClickListener {

    private final View.OnClickListener action;

    VoterForm8ActivityNewAddressProofClickListener(VoterForm8ActivityNew_ViewBinding binding, VoterForm8ActivityNew target) {
        this.action = target::OnClick;
    }

    @Override
    public void doClick(View v) {
        // Runs only when DebouncingOnClickListener.onClick lets the click through; clicks arriving
        // before it re-enables itself never get here.
        action.onClick(v);
    }
}
