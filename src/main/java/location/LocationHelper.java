/*
 * Gets one location fix and hands it to a callback. requestLocation first picks, among enabled
 * providers, the last-known fix with the newest time and reports it at once. If none exists, it
 * asks for a single update from GPS when that is enabled, otherwise from the network provider,
 * delivered on the main looper. toResult narrows the coordinates to floats.
 */
package location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

/**
 * One-shot device location for the cVIGIL complaint: the freshest last-known fix, else a single
 * update from the GPS or network provider. Without permission or providers the listener gets a
 * result of 0/0, which the callers ignore.
 */
public class LocationHelper {

    public interface LocationListener {
        void onLocationResult(LocationResult result);
    }

    public static class LocationResult {
        public float latitude;
        public float longitude;

        @Override
        public String toString() {
            return latitude + "," + longitude;
        }
    }

    @SuppressLint("MissingPermission")
    public static void requestLocation(Context context, final LocationListener listener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                // A fix replaces the best so far only when its time is strictly newer, so on a tie
                // the provider listed first wins.
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
            if (best != null) {
                listener.onLocationResult(toResult(best));
                return;
            }
            String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
            // Here the listener is called later, only when that update arrives;
            // requestSingleUpdate throws IllegalArgumentException for a provider that does not
            // exist, which the catch below handles.
            manager.requestSingleUpdate(provider, location -> listener.onLocationResult(toResult(location)), Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // Both exceptions are caught around the whole lookup, so a failure while scanning
            // providers reports the same empty result as a failed update request.
            listener.onLocationResult(new LocationResult());
        }
    }

    private static LocationResult toResult(Location location) {
        LocationResult result = new LocationResult();
        // Casting to float keeps roughly seven significant digits, so a latitude such as
        // 28.6139391 loses its last digits.
        result.latitude = (float) location.getLatitude();
        result.longitude = (float) location.getLongitude();
        return result;
    }
}
