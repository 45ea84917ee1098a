// Stand-in for Play services maps' Marker: a marker held by the in-memory GoogleMap; nothing is drawn.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {

    private final MarkerOptions options;
    private final Collection<Marker> map;

    /** Made by GoogleMap.addMarker, which passes the collection the map keeps its markers in. */
    public Marker(MarkerOptions options, Collection<Marker> map) {
        this.options = options;
        this.map = map;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void remove() {
        map.remove(this);
    }
}
