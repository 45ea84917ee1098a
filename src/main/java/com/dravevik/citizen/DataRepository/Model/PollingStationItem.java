/*
 * Holds one station's marker data in final fields that are set once in the constructor. The
 * clustering library reads the position, title and snippet through the ClusterItem overrides, and
 * the info window reads the facility answers through the plain getters.
 */
package com.dravevik.citizen.DataRepository.Model;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * One polling station as a clustered map marker: its position, name (title), "AC, district,
 * state" line (snippet) and the facility answers that the station's info window lists.
 */
public class PollingStationItem implements ClusterItem {
    /**
     * Built once from the two doubles, so every call to getPosition returns the same LatLng
     * instance.
     */
    private final LatLng position;
    private final String title;
    private final String snippet;
    /**
     * Facility answers are kept exactly as the caller passes them, with no parsing or defaults; a
     * null stays null and the info window has to handle it.
     */
    private final String rampProvided;
    private final String drinkingWaterAvailable;
    private final String adequateFurnitureAvailable;
    private final String properLightingAvailable;
    private final String helpDesk;
    private final String psSignageProper;
    private final String toiletFacilityAvailable;

    public PollingStationItem(double lat, double lng, String title, String snippet, String rampProvided,
                              String drinkingWaterAvailable, String adequateFurnitureAvailable,
                              String properLightingAvailable, String helpDesk, String psSignageProper,
                              String toiletFacilityAvailable) {
        // Latitude comes first. LatLng clamps latitude to -90..90 and wraps longitude into
        // -180..180, so a longitude of 190 becomes -170.
        this.position = new LatLng(lat, lng);
        this.title = title;
        this.snippet = snippet;
        this.rampProvided = rampProvided;
        this.drinkingWaterAvailable = drinkingWaterAvailable;
        this.adequateFurnitureAvailable = adequateFurnitureAvailable;
        this.properLightingAvailable = properLightingAvailable;
        this.helpDesk = helpDesk;
        this.psSignageProper = psSignageProper;
        this.toiletFacilityAvailable = toiletFacilityAvailable;
    }

    /**
     * The clusterer groups markers by this position, so stations with equal coordinates always
     * fall into one cluster.
     */
    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * The clusterer and the default marker renderer read this value. It holds the station's "AC,
     * district, state" line.
     */
    @Override
    public String getSnippet() {
        return snippet;
    }

    /** The info window's name for the snippet. */
    public String getSnippetText() {
        return snippet;
    }

    /**
     * Each facility getter hands back its constructor argument unchanged.
     */
    public String getRampProvided() {
        return rampProvided;
    }

    public String getDrinkingWaterAvailable() {
        return drinkingWaterAvailable;
    }

    public String getAdequateFurnitureAvailable() {
        return adequateFurnitureAvailable;
    }

    public String getProperLightingAvailable() {
        return properLightingAvailable;
    }

    public String getHelpDesk() {
        return helpDesk;
    }

    public String getPsSignageProper() {
        return psSignageProper;
    }

    public String getToiletFacilityAvailable() {
        return toiletFacilityAvailable;
    }
}
