/*
 * Receives each location result that LocationHelper delivers for LocationPollTask. A non-null
 * result sets the shared locationFound flag, which ends polling. If both coordinates are non-zero,
 * it reverse-geocodes one address and passes it to fetchElectionStatus with the task's mode. A
 * null result shows the low-accuracy panel with a rising percentage and a restart handler.
 */
package com.dravevik.citizen.features.home.ECI_Home.CVIGIL;

import android.location.Address;
import android.location.Geocoder;
import android.view.View;

import java.util.List;
import java.util.Locale;

import location.LocationHelper;

class GeocodeCallback implements LocationHelper.LocationListener {
    @Override
    public void onLocationResult(LocationHelper.LocationResult result) {
        if (result != null) {
            task.activity.locationFound = true;
            // A fix with a latitude or longitude of exactly 0.0 goes no further, though
            // locationFound is already set.
            if (result.latitude != 0.0 && result.longitude != 0.0) {
                task.activity.latitude = String.valueOf(result.latitude);

                task.activity.longitude = String.valueOf(result.longitude);

                try {
                    Geocoder geocoder = new Geocoder(task.activity, Locale.getDefault());
                    // Without a Geocoder backend, the flow stops with a snackbar and the progress
                    // dialog is hidden.
                    if (Geocoder.isPresent()) {
                        List<Address> addresses = geocoder.getFromLocation(
                                Double.parseDouble(task.activity.latitude),
                                Double.parseDouble(task.activity.longitude),

                                1);
                        task.activity.fetchElectionStatus(addresses, task.activity.latitude, task.activity.longitude, task.mode);
                    } else {
                        task.activity.showSnackBar(task.activity.getWindow().getDecorView(), "No geocoder available");
                        task.activity.hideProgressDialog();
                    }
                    task.activity.locationFound = true;
                } catch (Exception e) {
                    task.activity.hideProgressDialog();
                    task.activity.locationFound = true;
                    task.activity.showSnackBar(task.activity.getWindow().getDecorView(), "Something went wrong, while capturing the gps location! ");
                }

            }

        } else {
            task.activity.hideProgressDialog();
            task.activity.framelayout.setVisibility(View.VISIBLE);
            task.activity.ll_accuracy.setVisibility(View.GONE);
            task.activity.ll_no_accuracy.setVisibility(View.VISIBLE);
            task.activity.ll_no_gps.setVisibility(View.GONE);
            // Example: once startLocationCapture has reset percentage to 0, the first null result
            // shows "0 %" and moves it to 1. From 100 on, the text stops changing.
            if (task.activity.percentage < 100) {
                task.activity.tv_percentage.setText(String.valueOf(task.activity.percentage) + " %");
                task.activity.percentage++;
                task.activity.tvRestart.setOnClickListener(new RestartClickListener(GeocodeCallback.this));
            }
        }
    }

    GeocodeCallback(LocationPollTask locationPollTask) {
        task = locationPollTask;
    }

    final LocationPollTask task;
}
