/*
 * Routes clicks on one date control of the overseas prospective form to the activity's OnClick,
 * once ButterKnife's debouncing base class has filtered rapid repeat clicks.
 */
package com.dravevik.citizen.features.voter;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/** ButterKnife listener of OverseasProspectiveFormActivity_ViewBinding: hands the event to the target's OnClick. */
class OverseasVisaDateOfIssueClickListener extends DebouncingOnClickListener {

    private final View.OnClickListener action;

    OverseasVisaDateOfIssueClickListener(OverseasProspectiveFormActivity_ViewBinding binding, OverseasProspectiveFormActivity target) {
        this.action = target::OnClick;
    }

    /**
     * Runs only for clicks that get past the debounce in the base class's onClick.
     */
    @Override
    public void doClick(View v) {
        action.onClick(v);
    }
}
