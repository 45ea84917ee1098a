package com.dravevik.citizen.features.home.evp;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/** ButterKnife listener of EVPFamilyDetailsModifyFragment_ViewBinding: hands the click to the target's onClick. */
class AgeImageClickListener extends DebouncingOnClickListener {

    private final EVPFamilyDetailsModifyFragment target;

    AgeImageClickListener(EVPFamilyDetailsModifyFragment_ViewBinding binding, EVPFamilyDetailsModifyFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
