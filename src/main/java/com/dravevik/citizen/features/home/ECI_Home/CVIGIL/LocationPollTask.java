/*
 * Polls for a location fix on a Handler until the activity's locationFound flag turns true. Each
 * run requests a location with a new GeocodeCallback, then reposts itself after delayMillis if the
 * flag is still false.
 */
package com.dravevik.citizen.features.home.ECI_Home.CVIGIL;

import android.os.Handler;

import location.LocationHelper;

class LocationPollTask implements java.lang.Runnable {
    @Override
    public void run() {
        if (activity.locationFound == false) {
            LocationHelper.requestLocation(activity, new GeocodeCallback(this));
        }

        // The flag is read again after the request, in case the listener set it during the call;
        // only then is the next run skipped.
        if (activity.locationFound == false) {
            handler.postDelayed(this, delayMillis);
        }
    }

    final AttachmentActivity activity;
    final int mode;
    final Handler handler;
    final int delayMillis;


    LocationPollTask(AttachmentActivity activity, int attachmentMode, Handler handler, int i) {
        this.activity = activity;
        this.mode = attachmentMode;
        this.handler = handler;
        this.delayMillis = i;
    }
}
