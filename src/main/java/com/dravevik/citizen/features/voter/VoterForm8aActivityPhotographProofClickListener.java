/*
 * Sends taps to VoterForm8aActivity.OnClick via ButterKnife's DebouncingOnClickListener, so repeat
 * taps are dropped until the main loop re-enables clicks.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/** ButterKnife listener of VoterForm8aActivity_ViewBinding: hands the event to the target's OnClick. */
class VoterForm8aActivityPhotographProofClickListener extends DebouncingOnClickListener {

    private final View.OnClickListener action;

    VoterForm8aActivityPhotographProofClickListener(VoterForm8aActivity_ViewBinding binding, VoterForm8aActivity target) {
        this.action = target::OnClick;
    }

    @Override
    public void doClick(View v) {
        action.onClick(v);
    }
}
