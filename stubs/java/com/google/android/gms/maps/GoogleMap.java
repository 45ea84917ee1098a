// Stand-in for Play services maps' GoogleMap: holds the markers, camera and listeners the app gives it and draws nothing.
// Camera moves end on the main looper, then the camera-idle listener is told, as on a device.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
    private boolean myLocationEnabled;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMyLocationButtonClickListener onMyLocationButtonClickListener;
    private OnCameraIdleListener onCameraIdleListener;
    private Runnable pendingAnimation;
    private CancelableCallback pendingCallback;

    GoogleMap() {
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Only stores the flag, while the real map throws SecurityException when location permission
     * has not been granted.
     */
    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    /** Removes every marker. */
    public final void clear() {
        markers.clear();
    }

    public final void moveCamera(CameraUpdate update) {
        cancelPendingAnimation();
        apply(update);
        mainHandler.post(this::notifyCameraIdle);
    }

    public final void animateCamera(CameraUpdate update) {
        // Zero delay here, with no animation, while the real map animates over a default duration.
        animateCamera(update, 0, null);
    }

    /** A new move cancels an animation still running, and its callback hears onCancel. */
    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        cancelPendingAnimation();
        pendingCallback = callback;
        pendingAnimation = () -> {
            pendingAnimation = null;
            pendingCallback = null;
            apply(update);
            if (callback != null) {
                callback.onFinish();
            }
            notifyCameraIdle();
        };
        // A zero or negative duration runs at once here, while the real map throws
        // IllegalArgumentException unless the duration is positive.
        mainHandler.postDelayed(pendingAnimation, Math.max(0, durationMs));
    }

    private void cancelPendingAnimation() {
        if (pendingAnimation != null) {
            mainHandler.removeCallbacks(pendingAnimation);
            CancelableCallback callback = pendingCallback;
            pendingAnimation = null;
            pendingCallback = null;
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    private void apply(CameraUpdate update) {
        CameraPosition next = update.target.from(cameraPosition);
        cameraPosition = new CameraPosition(next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)));
    }

    private void notifyCameraIdle() {
        if (onCameraIdleListener != null) {
            onCameraIdleListener.onCameraIdle();
        }
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    /**
     * Nothing is ever tapped in this stub, so this and the other click listeners are never called.
     */
    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public final void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        onMyLocationButtonClickListener = listener;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
