/*
 * Handles the restart button on the low-accuracy panel. It ends location polling and sends the
 * user to the device home screen.
 */
package com.dravevik.citizen.features.home.ECI_Home.CVIGIL;

import android.content.Intent;
import android.view.View;

class RestartClickListener implements View.OnClickListener {
    final GeocodeCallback callback;

    RestartClickListener(GeocodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        AttachmentActivity activity = callback.task.activity;
        // Setting locationFound stops LocationPollTask from reposting itself. The panel is hidden
        // before the home intent is launched as a new task.
        activity.locationFound = true;
        activity.framelayout.setVisibility(View.GONE);
         Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        callback.task.activity.startActivity(startMain);
    }
}
