/*
 * Routes clicks on one control of the overseas prospective form to the activity's OnClick, once
 * ButterKnife's DebouncingOnClickListener has filtered rapid repeat clicks.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/** ButterKnife listener of OverseasProspectiveFormActivity_ViewBinding: hands the event to the target's OnClick. */
class OverseasPassportClickListener extends DebouncingOnClickListener {

    private final View.OnClickListener action;

    OverseasPassportClickListener(OverseasProspectiveFormActivity_ViewBinding binding, OverseasProspectiveFormActivity target) {
        this.action = target::OnClick;
    }

    /**
     * The base class's onClick calls this, not the view directly.
     */
    @Override
    public void doClick(View v) {
        action.onClick(v);
    }
}
