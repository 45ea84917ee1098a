// Stand-in for Play services maps' CameraUpdateFactory: computes target and zoom the way a 256-px-tile Mercator map does.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(current -> new CameraPosition(latLng, zoom));
    }

    /** Centres the bounds and takes the largest zoom at which they fit in width x height less padding on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate(current -> {
            double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            if (lngSpan < 0) {
                lngSpan += 360;
            }
            double latSpan = mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude);
            double w = Math.max(1, width - 2 * padding);
            double h = Math.max(1, height - 2 * padding);
            double zoomX = lngSpan == 0 ? GoogleMap.MAX_ZOOM : log2(w / 256.0 * 360.0 / lngSpan);
            double zoomY = latSpan == 0 ? GoogleMap.MAX_ZOOM : log2(h / 256.0 * 2 * Math.PI / latSpan);
            return new CameraPosition(bounds.getCenter(), (float) Math.min(zoomX, zoomY));
        });
    }

    private static double mercatorY(double latitude) {
        double s = Math.sin(Math.toRadians(latitude));
        return 0.5 * Math.log((1 + s) / (1 - s));
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
