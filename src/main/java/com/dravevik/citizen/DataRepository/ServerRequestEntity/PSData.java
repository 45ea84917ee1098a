/*
 * Holds one polling-station entry read from JSON under its upper-case keys, exposing the number
 * and using the English name as its text form.
 */
package com.dravevik.citizen.DataRepository.ServerRequestEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PSData implements Serializable{
    @Expose
    @SerializedName("PS_NAME_EN")
    private String PS_NAME_EN;
    @Expose
    @SerializedName("PS_NAME_V1")
    private String PS_NAME_V1;
    @Expose
    @SerializedName("PS_NO")
    private String PS_NO;

    public String getPsNo() {
        return PS_NO;
    }

    @Expose
    @SerializedName("polling_station_id")
    private String polling_station_id;

    @Override
    public String toString() {
        // Returns null when PS_NAME_EN was absent, and string concatenation then prints "null".
        return PS_NAME_EN;
    }
}
