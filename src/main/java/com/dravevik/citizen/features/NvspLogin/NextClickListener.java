package com.dravevik.citizen.features.NvspLogin;

import android.view.View;

/** "Next" of {@link NvspRegistration}: sends the registration once the fields are valid. */
final class NextClickListener implements View.OnClickListener {
    private final NvspRegistration activity;

    NextClickListener(NvspRegistration activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateFields()) {
            activity.submitRegistration();
        }
    }
}
