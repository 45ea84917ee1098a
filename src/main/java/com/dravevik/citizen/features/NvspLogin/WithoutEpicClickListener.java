package com.dravevik.citizen.features.NvspLogin;

import android.view.View;

/** "Without EPIC" radio of {@link NvspRegistration}: the name fields replace the EPIC number. */
final class WithoutEpicClickListener implements View.OnClickListener {
    private final NvspRegistration activity;

    WithoutEpicClickListener(NvspRegistration activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.epicTextLayout.setVisibility(View.GONE);
        activity.firstNameLayout.setVisibility(View.VISIBLE);
        activity.lastNameLayout.setVisibility(View.VISIBLE);
    }
}
