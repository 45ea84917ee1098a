/*
 * Runs when the user confirms the location panel. It hides the panel, records the first geocoded
 * address line on the activity, and starts the capture for attachmentMode: 0 for photo, 1 for
 * video, 2 for audio. Any other mode does nothing.
 */
package com.dravevik.citizen.features.home.ECI_Home.CVIGIL;

import android.view.View;

class ProceedClickListener implements View.OnClickListener {
    @Override
    public void onClick(final View param2View) {
        callback.activity.framelayout.setVisibility(View.GONE);
        // addresses must hold at least one entry here, because get(0) throws on an empty list.
        callback.activity.address = callback.addresses.get(0).getAddressLine(0);

        if (callback.attachmentMode != 0) {
            if (callback.attachmentMode != 1) {
                if (callback.attachmentMode == 2)
                    callback.activity.captureAudio();
                else
                    return;
            } else {
                callback.activity.captureVideo();
            }
        } else {
            callback.activity.capturePhoto();
        }
    }

    ProceedClickListener(ElectionStatusCallback callback) {
        this.callback = callback;
    }

    final ElectionStatusCallback callback;
}
