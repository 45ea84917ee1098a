package com.dravevik.citizen.features.voter.formsv2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.dravevik.citizen.BaseActivity;

import app.core.UiUtils;
import app.voter.BaseResponse;
import io.reactivex.observers.DisposableObserver;

import location.LocationUpdateListener;

/**
 * Base of the Garuda (formsv2) form screens. It is the type that the forms' helpers
 * (PermissionUtils, the screen holders) receive as their host; everything they call on it, such
 * as showCustomToast, comes from BaseActivity.
 * It also keeps the device location for screens that show it (the polling-station map): after
 * initLocationClient(listener) and startLocationUpdates(), each fix from the platform
 * LocationManager is stored in lastLocation/lastLatitude/lastLongitude and handed to the listener.
 */
public class BaseLocationActivity extends BaseActivity {

    protected Location lastLocation;
    protected double lastLatitude;
    protected double lastLongitude;
    private LocationManager locationManager;
    private LocationUpdateListener locationUpdateListener;
    private final LocationListener platformListener = this::onNewLocation;

    /** Takes the listener, reports the freshest known fix and starts updates when permitted. */
    protected void initLocationClient(LocationUpdateListener listener) {
        locationUpdateListener = listener;
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        startLocationUpdates();
    }

    /** Asks every enabled provider for updates (10 s / 10 m); without permission it does nothing. */
    @SuppressLint("MissingPermission")
    protected void startLocationUpdates() {
        if (locationManager == null) {
            return;
        }
        try {
            Location best = null;
            for (String provider : locationManager.getProviders(true)) {
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (best == null || known.getTime() > best.getTime())) {
                    best = known;
                }
                locationManager.requestLocationUpdates(provider, 10000, 10, platformListener, Looper.getMainLooper());
            }
            if (best != null) {
                // Handed over on a later turn of the main loop, as a location client does, so the
                // screen has finished onCreate (and its map callback) first.
                final Location known = best;
                new Handler(Looper.getMainLooper()).post(() -> onNewLocation(known));
            }
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void onNewLocation(Location location) {
        boolean first = lastLocation == null;
        lastLocation = location;
        lastLatitude = location.getLatitude();
        lastLongitude = location.getLongitude();
        if (locationUpdateListener != null) {
            locationUpdateListener.onLocationUpdated(location, first);
        }
    }

    @Override
    protected void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(platformListener);
        }
        super.onDestroy();
    }

    /** Observer of a form submission: the submitted dialog with the reference, or the server's message. */
    protected DisposableObserver<BaseResponse> formSubmittedObserver() {
        return new DisposableObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                hideProgressDialog();
                if (response != null && response.getStatusCode() != null && response.getStatusCode() == 200) {
                    UiUtils.showFormSubmittedDialog(context(), UiUtils.getCurrentDate(), response.getRefId());
                } else if (response != null) {
                    showToast("" + response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideProgressDialog();
                showToast("" + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        };
    }
}
