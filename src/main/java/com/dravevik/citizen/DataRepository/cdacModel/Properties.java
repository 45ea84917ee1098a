/*
 * Holds a building id and its coordinates as read by Gson. Latitude and longitude are boxed
 * Double, so an absent key gives null, and unboxing that into a double throws.
 */
package com.dravevik.citizen.DataRepository.cdacModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Properties implements Serializable {

    private long id;

    @SerializedName("building_id")
    private String building_id;
    @SerializedName("latitude")
    private Double latitude ;

    @SerializedName("longitude")
    private Double longitude;

    public String getBuildingId() {
        return building_id;
    }

    public long getId() {
        return id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
