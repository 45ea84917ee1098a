package com.dravevik.citizen.features.NvspLogin;

import android.view.View;

/** "With EPIC" radio of {@link NvspRegistration}: the EPIC number replaces the name fields. */
final class EpicRadioClickListener implements View.OnClickListener {
    private final NvspRegistration activity;

    EpicRadioClickListener(NvspRegistration activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.epicTextLayout.setVisibility(View.VISIBLE);
        activity.firstNameLayout.setVisibility(View.GONE);
        activity.lastNameLayout.setVisibility(View.GONE);
    }
}
