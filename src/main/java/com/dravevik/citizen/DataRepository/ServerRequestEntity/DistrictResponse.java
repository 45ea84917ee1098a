/*
 * Holds one district entry that Gson builds from the JSON keys DIST_NO and DistrictName, and it
 * prints as its name, so any view that renders it through toString shows the district.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DistrictResponse implements Serializable {

    @Expose
    @SerializedName("DIST_NO")
    private String districtCode;

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    @Expose
    @SerializedName("DistrictName")
    private String districtName;

    @Override
    public String toString() {
        // This is null when the JSON had no DistrictName key.
        return districtName;
    }
}
