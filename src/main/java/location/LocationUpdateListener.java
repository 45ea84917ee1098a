package location;

import android.location.Location;

/**
 * Receives the device location that a location-aware screen's base
 * (BaseLocationActivity.initLocationClient) reports. zoomAndCenter asks the map screen to move its
 * camera to the fix.
 */
public interface LocationUpdateListener {
    void onLocationUpdated(Location location, boolean zoomAndCenter);
}
