package com.dravevik.citizen.features.voter;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/** ButterKnife listener of OverseasFormActivity_ViewBinding: hands the event to the target's OnClick. */
class PassportViewClickListener extends DebouncingOnClickListener {

    private final View.OnClickListener action;

    PassportViewClickListener(OverseasFormActivity_ViewBinding binding, OverseasFormActivity target) {
        this.action = target::OnClick;
    }

    @Override
    public void doClick(View v) {
        action.onClick(v);
    }
}
