/*
 * Holds a place that Gson builds from JSON. The place has state, pc and district values, each as a
 * name and a code string.
 */
package com.dravevik.citizen.DataRepository.Model.cvigilModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class LocationDetail implements Serializable {
    @Expose
    @SerializedName("state_code")
    private String state_code;

    @Expose
    @SerializedName("state")
    private String state;

    /**
     * pc and pc_code have no getters, so only the state and district pairs can be read from
     * outside.
     */
    @Expose
    @SerializedName("pc")
    private String pc;

    @Expose
    @SerializedName("pc_code")
    private String pc_code;

    @Expose
    @SerializedName("district_code")
    private String district_code;

    @Expose
    @SerializedName("district")
    private String district;

    public String getDistrict() {
        return district;
    }

    /**
     * Codes stay strings, so leading zeros such as "05" are kept.
     */
    public String getDistrictCode() {
        return district_code;
    }

    public String getState() {
        return state;
    }

    public String getStateCode() {
        return state_code;
    }
}
