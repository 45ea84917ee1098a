// Stand-in for android-maps-utils' ClusterManager: groups its items on a grid of about 100 screen pixels at the
// current zoom, and puts one marker per group of 4 or more (else one per item) on the in-memory GoogleMap when the
// camera comes to rest; marker taps are routed to the cluster and item listeners.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.collections.MarkerManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Clustering runs on the calling thread when the camera comes to rest, while the library clusters
 * on a background thread and also reclusters when cluster() is called.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {

    private static final int MIN_CLUSTER_SIZE = 4;
    private static final double CELL_PX = 100;

    private final GoogleMap map;
    private final MarkerManager markerManager;
    private final MarkerManager.Collection markers;
    private final MarkerManager.Collection clusterMarkers;
    private final List<T> items = new ArrayList<>();
    private final Map<Marker, T> itemByMarker = new HashMap<>();
    private final Map<Marker, Cluster<T>> clusterByMarker = new HashMap<>();
    private boolean dirty = true;
    private int renderedZoom = -1;
    private OnClusterClickListener<T> onClusterClickListener;
    private OnClusterItemClickListener<T> onClusterItemClickListener;

    /**
     * The context is ignored here; the library's default renderer uses it to draw the cluster
     * icons.
     */
    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.markerManager = new MarkerManager(map);
        this.markers = markerManager.newCollection();
        this.clusterMarkers = markerManager.newCollection();
    }

    public MarkerManager.Collection getMarkerCollection() {
        return markers;
    }

    public GoogleMap.InfoWindowAdapter getInfoWindowAdapter() {
        return markerManager;
    }

    public void clearItems() {
        items.clear();
        dirty = true;
    }

    public boolean addItem(T item) {
        dirty = true;
        return items.add(item);
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        onClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        onClusterItemClickListener = listener;
    }

    /** Regroups when the items or the whole-number zoom changed since the last rendering. */
    @Override
    public void onCameraIdle() {
        int zoom = (int) map.getCameraPosition().zoom;
        if (!dirty && zoom == renderedZoom) {
            return;
        }
        dirty = false;
        renderedZoom = zoom;
        markers.clear();
        clusterMarkers.clear();
        itemByMarker.clear();
        clusterByMarker.clear();
        double cellsPerWorld = 256 * Math.pow(2, zoom) / CELL_PX;
        Map<String, List<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            LatLng p = item.getPosition();
            double x = (p.longitude + 180) / 360;
            double s = Math.sin(Math.toRadians(p.latitude));
            double y = 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
            String cell = (long) Math.floor(x * cellsPerWorld) + ":" + (long) Math.floor(y * cellsPerWorld);
            cells.computeIfAbsent(cell, k -> new ArrayList<>()).add(item);
        }
        for (List<T> group : cells.values()) {
            if (group.size() < MIN_CLUSTER_SIZE) {
                for (T item : group) {
                    itemByMarker.put(markers.addMarker(new MarkerOptions().position(item.getPosition())
                            .title(item.getTitle()).snippet(item.getSnippet())), item);
                }
            } else {
                // The cluster sits at the mean position of its items, while the library's default
                // algorithm places a cluster at the position of the item it grew from.
                Cluster<T> cluster = new GridCluster<>(group);
                clusterByMarker.put(clusterMarkers.addMarker(new MarkerOptions().position(cluster.getPosition())
                        .title(String.valueOf(group.size()))), cluster);
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = clusterByMarker.get(marker);
        if (cluster != null) {
            return onClusterClickListener != null && onClusterClickListener.onClusterClick(cluster);
        }
        T item = itemByMarker.get(marker);
        return item != null && onClusterItemClickListener != null && onClusterItemClickListener.onClusterItemClick(item);
    }

    /**
     * Does nothing here, unlike the library, which passes the tap on to the marker manager's
     * info-window listeners.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private static final class GridCluster<T extends ClusterItem> implements Cluster<T> {
        private final List<T> items;
        private final LatLng position;

        GridCluster(List<T> items) {
            this.items = items;
            double lat = 0;
            double lng = 0;
            for (T item : items) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            this.position = new LatLng(lat / items.size(), lng / items.size());
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }
    }
}
